#!/usr/bin/env python3
"""Android side of the Maven build: what Gradle's Android plugin would do, with Debian's aapt2.

Called by pom.xml in generate-sources, from the project folder, with the android-all jar as its argument:
  1. unpacks the AARs that maven-dependency-plugin copied: classes.jar and libs/*.jar into
     target/classes (test-only AARs into target/test-classes), res/ and R.txt kept aside;
  2. compiles src/main/res and each AAR's res with aapt2 and links them with the manifest and
     src/main/assets into target/resources.apk, every id of the hand-written id files
     (src/main/java/com/rq/clock/R.java, com/chad/library/R$string.java) pinned with
     --stable-ids; fails naming any id that the APK does not hold at its value;
  3. writes com.rq.clock.R (aapt2) and an R class for each AAR package (its names, the app's values);
  4. copies src/main/java into target/app-src less the files that README.md leaves out of the build;
  5. writes com/android/tools/test_config.properties, where Robolectric finds the APK.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ID_FILES = ['src/main/java/com/rq/clock/R.java', 'src/main/java/com/chad/library/R$string.java']
T = 'target'


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('build/android.py: %s failed:\n%s%s' % (cmd[0], r.stdout, r.stderr))


def unpack(aar_dir, classes):
    """Unpacks each AAR; returns [(name, res folder or None, R.txt or None, package)]."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in ['classes.jar'] + [os.path.relpath(j, out) for j in glob.glob(out + '/libs/*.jar')]:
                if os.path.exists(os.path.join(out, jar)):
                    with zipfile.ZipFile(os.path.join(out, jar)) as z:
                        z.extractall(classes)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, 'res')
        rtxt = os.path.join(out, 'R.txt')
        libs.append((name, res if os.path.isdir(res) and os.listdir(res) else None,
                     rtxt if os.path.exists(rtxt) else None, package))
    return libs


def pinned_ids():
    """{(type, name): value} of the hand-written id files."""
    ids = {}
    for path in ID_FILES:
        text = open(path, encoding='utf-8').read()
        for part in re.split(r'class (?=\w)', text)[1:]:
            kind = re.match(r'(?:R\$)?(\w+)', part).group(1)
            for name, value in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', part):
                ids[(kind, name)] = int(value, 0)
    return ids


def fix_aapt2_isms(res):
    """aapt2 of Debian takes `format=` on no android: attr; strip it there (values files only)."""
    for path in glob.glob(res + '/values*/*.xml'):
        text = open(path, encoding='utf-8').read()
        fixed = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', text)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)


def newer_framework_attrs(android_all):
    """A package 'android' with the attributes that android-all has and framework-res.apk (Android 10) lacks,
    such as android:lStar of androidx.core, so that aapt2 resolves them; at run time android-all is the framework.
    Debian's aapt2 makes no package 0x01, so aapt (1) with -x makes this one."""
    apk = os.path.join(T, 'framework-newer.apk')
    if os.path.exists(apk):
        return apk
    dump = subprocess.run(['aapt2', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r'resource 0x[0-9a-f]{8} \^?attr(?:-private)?/(\w+)', dump))
    javap = subprocess.run(['javap', '-cp', android_all, '-constants', 'android.R$attr'],
                           capture_output=True, text=True, check=True).stdout
    attrs = [(n, int(v)) for n, v in re.findall(r'int (\w+) = (\d+);', javap) if n not in known]
    work = os.path.join(T, 'framework-newer')
    os.makedirs(work + '/res/values', exist_ok=True)
    with open(work + '/AndroidManifest.xml', 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(work + '/res/values/attrs.xml', 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
            '  <public type="attr" name="%s" id="0x%08x"/>\n' % (n, n, v) for n, v in attrs))
    run('aapt', 'package', '-f', '-x', '-M', work + '/AndroidManifest.xml', '-S', work + '/res', '-I', FRAMEWORK,
        '-F', apk)
    return apk


def link(libs, ids, android_all):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    compiled = []
    for name, res, _, _ in libs:
        if res:
            flat = os.path.join(T, 'aar', name + '.res.zip')
            if not os.path.exists(flat):
                fix_aapt2_isms(res)
                run('aapt2', 'compile', '--dir', res, '-o', flat)
            compiled.append(flat)
    app = os.path.join(T, 'app-res.zip')
    run('aapt2', 'compile', '--dir', 'src/main/res', '-o', app)
    stable = os.path.join(T, 'stable-ids.txt')
    with open(stable, 'w') as f:
        for (kind, name), value in sorted(ids.items()):
            if kind == 'style' and name[0].isupper():
                name = name.replace('_', '.')  # Theme_Clock is the R name of style Theme.Clock
            if kind != 'styleable':
                f.write('com.rq.clock:%s/%s = 0x%08x\n' % (kind, name, value))
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.apk'), '-I', FRAMEWORK, '-I', newer_framework_attrs(android_all),
           '--manifest', 'src/main/AndroidManifest.xml', '--stable-ids', stable, '--auto-add-overlay',
           '--java', gen, '--output-text-symbols', os.path.join(T, 'R.txt'), '--no-version-vectors']
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    for flat in compiled:
        cmd += ['-R', flat]
    run(*cmd, '-R', app)
    symbols = read_rtxt(os.path.join(T, 'R.txt'))
    wrong = ['%s/%s: R.java 0x%08x, APK %s' % (k, n, v, hex(symbols[(k, n)][1]) if (k, n) in symbols else 'missing')
             for (k, n), v in sorted(ids.items())
             if k != 'styleable' and ((k, n) not in symbols or symbols[(k, n)][1] != v)]
    if wrong:
        sys.exit('build/android.py: ids of R.java not held by the APK:\n  ' + '\n  '.join(wrong))
    return symbols, gen


def read_rtxt(path):
    """{(type, name): (java type, value)}; value is an int or the '{ ... }' array text."""
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            jtype, kind, name, value = parts
            out[(kind, name)] = (jtype, value.strip() if jtype == 'int[]' else int(value, 0))
    return out


def library_r(libs, symbols, gen):
    """An R class for each AAR package: the names of its R.txt, the values of the app's table."""
    by_package = {}
    for _, _, rtxt, package in libs:
        if rtxt and package != 'com.rq.clock':
            by_package.setdefault(package, {}).update(read_rtxt(rtxt))
    for package, names in by_package.items():
        classes = {}
        for (kind, name), (jtype, _) in sorted(names.items()):
            if (kind, name) not in symbols:
                continue
            value = symbols[(kind, name)][1]
            text = 'new int[] ' + value if jtype == 'int[]' else '0x%08x' % value
            classes.setdefault(kind, []).append('    public static final %s %s = %s;' % (jtype, name, text))
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for kind, fields in classes.items():
                f.write('  public static final class %s {\n%s\n  }\n' % (kind, '\n'.join('  ' + x for x in fields)))
            f.write('}\n')


def excluded():
    """Paths under src/main/java (a folder ends in /) that README.md's 'Out of the build' lists, indented."""
    text = open('README.md', encoding='utf-8').read()
    section = re.search(r'^## Out of the build\n(.*?)(?=^## |\Z)', text, re.S | re.M)
    pats = re.findall(r'^    (\S+)', section.group(1), re.M) if section else []
    return pats + ['com/rq/clock/R.java', 'com/chad/library/R$string.java']


def copy_sources():
    out = os.path.join(T, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    pats = excluded()
    for root, _, files in os.walk('src/main/java'):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), 'src/main/java')
            if any(rel.startswith(p) if p.endswith('/') else rel == p for p in pats):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, f), os.path.join(out, rel))


def main():
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    libs = unpack(os.path.join(T, 'aars'), os.path.join(T, 'classes'))
    names = {n for n, _, _, _ in libs}
    test_only = [l for l in unpack(os.path.join(T, 'aars-test'), os.path.join(T, 'test-classes')) if l[0] not in names]
    symbols, gen = link(libs, pinned_ids(), sys.argv[1])
    library_r(libs + test_only, symbols, gen)
    copy_sources()
    conf = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.rq.clock\n'
                % (os.path.abspath('src/main/AndroidManifest.xml'), os.path.abspath(os.path.join(T, 'resources.apk'))))


if __name__ == '__main__':
    main()
