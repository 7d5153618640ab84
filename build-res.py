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


def keep_compile_sdk(apk, manifest):
    """aapt v1 stamps its own framework's version (29, "10.0.0") on the compiled manifest as
    compileSdkVersion(Codename) and platformBuildVersion*; put back what the manifest states."""
    text = read(manifest)
    code = re.search(r'android:compileSdkVersion="(\d+)"', text)
    name = re.search(r'android:compileSdkVersionCodename="([^"]+)"', text)
    if not code or not name:
        return
    values = {"compileSdkVersion": code.group(1), "platformBuildVersionCode": code.group(1),
              "compileSdkVersionCodename": name.group(1), "platformBuildVersionName": name.group(1)}
    with zipfile.ZipFile(apk) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    with zipfile.ZipFile(apk, "w") as z:
        for info, data in items:
            z.writestr(info, patch_manifest(data, values) if info.filename == "AndroidManifest.xml" else data)


def patch_manifest(data, values):
    """Sets the <manifest> element's attributes named in values, in place in the binary XML
    (a new string must not be longer than the one it replaces)."""
    import struct
    data = bytearray(data)
    pool = 8
    _, head, size, count, _, flags, start = struct.unpack_from("<HHIIIII", data, pool)
    offsets = struct.unpack_from("<%dI" % count, data, pool + head)
    utf8 = flags & 0x100

    def where(i):
        at = pool + start + offsets[i]
        if utf8:
            return at + 2, data[at + 1], 1
        return at + 2, struct.unpack_from("<H", data, at)[0], 2

    def get(i):
        at, n, w = where(i)
        return data[at:at + n * w].decode("utf-8" if utf8 else "utf-16-le")

    def put(i, text):
        at, n, w = where(i)
        assert len(text) <= n and len(text) < 0x80, text
        if utf8:
            data[at - 2:at] = bytes((len(text), len(text)))
        else:
            struct.pack_into("<H", data, at - 2, len(text))
        data[at:at + (len(text) + 1) * w] = (text + "\0").encode("utf-8" if utf8 else "utf-16-le")

    names = [get(i) for i in range(count)]
    at = pool + size
    while at < len(data):
        kind, _, chunk = struct.unpack_from("<HHI", data, at)
        if kind == 0x0102:
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", data, at + 24)
            for a in range(attr_count):
                attr = at + 16 + attr_start + a * attr_size
                name = names[struct.unpack_from("<I", data, attr + 4)[0]]
                if name in values:
                    raw, kind_value = struct.unpack_from("<I", data, attr + 8)[0], data[attr + 15]
                    if kind_value == 0x10:
                        struct.pack_into("<I", data, attr + 16, int(values[name]))
                    if raw != 0xFFFFFFFF:
                        put(raw, values[name])
            break
        at += chunk
    return bytes(data)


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
    keep_compile_sdk(APK, manifest)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
                  % (APK, manifest, os.path.join(MAIN, "assets")))


if __name__ == "__main__":
    main()
