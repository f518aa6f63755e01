#!/usr/bin/env python3
"""Links the app's resources and those of its AAR libraries with Debian's aapt (v1, API 29).

Usage: resources.py PROJECT_DIR BUILD_DIR   (run by the pom in generate-sources)

Unpacks the AARs that the pom copied into BUILD_DIR/aar-files to BUILD_DIR/aar, puts the classes of each
one's classes.jar and libs/*.jar into BUILD_DIR/classes (so that the compilers and the tests see them), copies their res dirs into BUILD_DIR/aar-res with
the small rewrite that aapt v1 needs (see ../shared/BUILD-NOTES.md), and writes:
  BUILD_DIR/generated-sources/r   R.java for the app, for each library package and for each package of
                                  the compiled sources that reads its own R
  BUILD_DIR/resources.ap_         the resource APK
  BUILD_DIR/test-classes/com/android/tools/test_config.properties, which points Robolectric at both.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.miroro.sparkdriver'


def manifest_package(path):
    with open(path, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def too_new(dirname):
    m = re.search(r'-v(\d+)(?:$|-)', dirname)
    return m is not None and int(m.group(1)) >= 30


def fix_styleable(block):
    seen = set()

    def attr(m):
        name = m.group(1)
        if name in seen:
            return ''
        seen.add(name)
        text = m.group(0)
        if name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
        return text
    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, block, flags=re.S)


def fix_values(text):
    text = re.sub(r'<macro\s+name="[^"]+"[^>]*>.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="float">\2</item>', text)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', lambda m: fix_styleable(m.group(0)),
                  text, flags=re.S)


def copy_library_res(src, dst):
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                with open(os.path.join(src, d, f), encoding='utf-8') as fh:
                    for m in re.finditer(r'<macro\s+name="([^"]+)"[^>]*>(.*?)</macro>', fh.read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for d in sorted(os.listdir(src)):
        if too_new(d):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            with open(s, encoding='utf-8') as fh:
                text = fh.read()
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(t, 'w', encoding='utf-8') as fh:
                fh.write(text)


def framework_extension(out):
    """A tiny 'android' package holding android:lStar (API 31), which androidx.core reads."""
    ext = os.path.join(out, 'framework-ext')
    os.makedirs(os.path.join(ext, 'res', 'values'), exist_ok=True)
    with open(os.path.join(ext, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(ext, 'res', 'values', 'attrs.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x0101063b"/>\n</resources>\n')
    apk = os.path.join(ext, 'ext.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(ext, 'AndroidManifest.xml'),
                    '-S', os.path.join(ext, 'res'), '-F', apk], check=True, stdout=subprocess.DEVNULL)
    return apk


def source_r_packages(src):
    """Packages of the compiled sources whose code reads their own R (imported, or used unqualified)."""
    found = set()
    for base, _, files in os.walk(src):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            with open(os.path.join(base, f), encoding='utf-8', errors='replace') as fh:
                text = fh.read()
            imports = re.findall(r'^import\s+([\w.]+)\.R\s*;?\s*$', text, re.M)
            found.update(imports)
            if not imports and re.search(r'(?<![\w.])R\.[a-z]+\.', text):
                m = re.search(r'^package\s+([\w.]+)', text, re.M)
                if m:
                    found.add(m.group(1))
    return found


def unpack_aars(out):
    """Unpacks the AARs of this build; when their set changed, the old ones and all classes go first."""
    files, aar_dir, classes = os.path.join(out, 'aar-files'), os.path.join(out, 'aar'), os.path.join(out, 'classes')
    names = sorted(os.listdir(files)) if os.path.isdir(files) else []
    listing = os.path.join(aar_dir, 'unpacked.list')
    if os.path.exists(listing) and open(listing).read() == '\n'.join(names):
        return
    shutil.rmtree(aar_dir, ignore_errors=True)
    shutil.rmtree(classes, ignore_errors=True)
    for name in names:
        lib = os.path.join(aar_dir, name[:-len('.aar')])
        with zipfile.ZipFile(os.path.join(files, name)) as aar:
            aar.extractall(lib, [n for n in aar.namelist()
                                 if n == 'AndroidManifest.xml' or n.startswith('res/') or n.endswith('.jar')])
        libs = os.path.join(lib, 'libs')
        jars = [os.path.join(lib, 'classes.jar')] + [os.path.join(libs, j) for j in
                                                     (os.listdir(libs) if os.path.isdir(libs) else [])]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist()
                                           if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
    lower_class_versions(classes)
    with open(listing, 'w') as f:
        f.write('\n'.join(names))
    shutil.rmtree(files)


def lower_class_versions(classes, newest=61):
    """A served AAR (flexible-adapter 5.1.0) is Java 21 bytecode of plain Java 8 code; Java 17 reads it once
    its class file version says 17."""
    for base, _, found in os.walk(classes):
        for f in found:
            if f.endswith('.class'):
                with open(os.path.join(base, f), 'r+b') as fh:
                    head = fh.read(8)
                    if len(head) == 8 and int.from_bytes(head[6:8], 'big') > newest:
                        fh.seek(6)
                        fh.write(newest.to_bytes(2, 'big'))


def main():
    root, out = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    unpack_aars(out)
    packages = set()
    res_dirs = [os.path.join(root, 'src', 'main', 'res')]
    aar_dir, aar_res = os.path.join(out, 'aar'), os.path.join(out, 'aar-res')
    shutil.rmtree(aar_res, ignore_errors=True)
    for name in sorted(os.listdir(aar_dir)):
        lib = os.path.join(aar_dir, name)
        if not os.path.isdir(lib):
            continue
        if os.path.exists(os.path.join(lib, 'AndroidManifest.xml')):
            packages.add(manifest_package(os.path.join(lib, 'AndroidManifest.xml')))
        if os.path.isdir(os.path.join(lib, 'res')) and os.listdir(os.path.join(lib, 'res')):
            copy_library_res(os.path.join(lib, 'res'), os.path.join(aar_res, name))
            res_dirs.append(os.path.join(aar_res, name))
    packages |= source_r_packages(os.path.join(out, 'src'))
    packages -= {None, APP_PACKAGE, 'android'}

    gen = os.path.join(out, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(out, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-I', FRAMEWORK, '-I', framework_extension(out), '-J', gen, '-F', apk]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(packages))]
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    errors = [l for l in result.stdout.splitlines() if 'rror' in l]
    if result.returncode != 0:
        sys.stderr.write(result.stdout)
        sys.exit('aapt failed')
    for l in errors:
        print(l)

    config = os.path.join(out, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, manifest, APP_PACKAGE))
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


if __name__ == '__main__':
    main()
