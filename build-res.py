#!/usr/bin/env python3
"""Resource step of the build (run by exec-maven-plugin in generate-sources).

Unzips every aar that maven-dependency-plugin copied to <target>/aar onto the classpath
(<target>/classes), rewrites the aars' res/ for Debian's aapt v1, runs aapt once for the app
and every library package, and writes Robolectric's test_config.properties.
Usage: python3 build-res.py <target dir>
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
HERE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target")
AAR_DIR = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MAIN = os.path.join(HERE, "src", "main")


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith(".class") or (not name.endswith("/") and not name.startswith("META-INF/")):
                jar.extract(name, dest)


def unpack(aar):
    """Extracts aar into a folder of its own and its classes into target/classes, once."""
    out = aar[:-4]
    stamp = os.path.join(out, ".unpacked")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return out
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name.startswith("res/") or name in ("AndroidManifest.xml", "R.txt"):
                z.extract(name, out)
            elif name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                unzip_jar(z.read(name), CLASSES)
    rewrite_res(os.path.join(out, "res"))
    open(stamp, "w").close()
    return out


def rewrite_res(res):
    """The rewrites aapt v1 needs in newer library resources."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            for f in glob.glob(os.path.join(res, d, "*")):
                os.remove(f)
            os.rmdir(os.path.join(res, d))
    files = sorted(glob.glob(os.path.join(res, "*", "*.xml")))
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', read(f)):
                macros[name] = value
    lstar = False
    for f in files:
        text = orig = read(f)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
            if '<attr name="android:lStar"' in text:
                text = text.replace('<attr name="android:lStar"', '<attr name="android_lStar"')
                lstar = True
        else:
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            if os.path.basename(os.path.dirname(f)).startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
        if text != orig:
            with open(f, "w", encoding="utf-8") as out:
                out.write(text)
    if lstar:
        with open(os.path.join(res, "values", "zz_lstar.xml"), "w") as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                      '    <attr name="android_lStar" format="float"/>\n</resources>\n')


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(R_DIR, exist_ok=True)
    res_dirs, packages = [], ["app.ids"]
    for aar in sorted(glob.glob(os.path.join(AAR_DIR, "*.aar"))):
        out = unpack(aar)
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(re.search(r'package="([^"]+)"', read(os.path.join(out, "AndroidManifest.xml"))).group(1))
    manifest = os.path.join(MAIN, "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(MAIN, "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(MAIN, "assets")):
        cmd += ["-A", os.path.join(MAIN, "assets")]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages), "-J", R_DIR, "-F", APK]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                  % (APK, manifest, os.path.join(MAIN, "assets")))


if __name__ == "__main__":
    main()
