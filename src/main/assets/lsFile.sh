# Sourced (". path") by the shell screen's Tab on a path, after prefix="WORD"; is set in the same
# command line. Prints "<----", one status tag line, the candidate entries one a line (folders end
# in "/"), "---->", as app.adb.ShellSession reads them. POSIX sh; runs in the user's shell, so no
# exit and no cd.
echo "<----"
if [ -z "$prefix" ]; then
  echo "=currentPath="
  ls -p 2>/dev/null
elif [ -d "$prefix" ]; then
  echo "=existFolder="
  ls -p "$prefix" 2>/dev/null
elif [ -e "$prefix" ]; then
  echo "=existFile="
else
  case $prefix in
    */*)
      __lsf_parent=${prefix%/*}
      if [ -z "$__lsf_parent" ]; then
        echo "=existRoot="
        ls -p / 2>/dev/null
      elif [ -d "$__lsf_parent" ]; then
        echo "=existParentFolder="
        ls -p "$__lsf_parent" 2>/dev/null
      else
        echo "=notExist="
      fi
      unset __lsf_parent
      ;;
    *)
      echo "=exitParent="
      ls -p 2>/dev/null
      ;;
  esac
fi
echo "---->"
