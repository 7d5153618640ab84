# Sourced (". path") by the shell screen's Tab on a bare word: the command names in $PATH, one a
# line, between the "<----" and "---->" markers that app.adb.ShellSession reads. POSIX sh; runs in
# the user's shell, so no exit and no cd.
echo "<----"
for __lsb_dir in $(echo "$PATH" | tr ':' ' '); do
  ls "$__lsb_dir" 2>/dev/null
done | sort -u
echo "---->"
unset __lsb_dir
