#!/usr/bin/env python3
"""Android part of the Maven build: unpacks the AARs that Maven resolved, runs Debian's aapt
over the app's and the libraries' resources, and writes the R classes.

  android.py main   (generate-sources) AAR classes into target/classes, R classes, resources.ap_
  android.py test   (generate-test-resources) test AAR classes into target/test-classes, and
                    Robolectric's test_config.properties
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'za.co.immedia.alchemy'
# R packages of the app's own former modules: one resource table, one R class each.
EXTRA_PACKAGES = ['za.co.immedia.smartbillboards', 'za.co.immedia.commonresourcekit',
                  'za.co.immedia.alchemy.rewind', 'za.co.immedia.helperkit']
# The first commit holds this library's R class; it is the one copy that is built.
OWN_R = {'androidx.recyclerview'}


def aar_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aars', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if (entry.endswith('.class') and not entry.startswith('META-INF/')) or entry.endswith('.kotlin_module'):
                        z.extract(entry, classes_dir)
    return out


def package_of(aar_dir):
    manifest = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def patch_res(res_dir):
    """aapt 1 rejects some aapt2-era library resources; patch the unpacked copies."""
    for folder in os.listdir(res_dir):
        # Overrides for API 31+ name framework resources that API 29's framework-res lacks.
        if re.search(r'-v(3[1-9])\b', folder):
            shutil.rmtree(os.path.join(res_dir, folder))
            continue
        for f in os.listdir(os.path.join(res_dir, folder)):
            if not f.endswith('.xml'):
                continue
            path = os.path.join(res_dir, folder, f)
            text = open(path, encoding='utf-8').read()
            new = text
            if folder.startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
                new = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
                new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                             r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def read_symbols(path):
    """R.txt lines: 'int attr foo 0x7f010000' or 'int[] styleable Foo { 0x1, 0x2 }'."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, values, gen_dir):
    by_type = {}
    for key in names:
        if key in values:
            by_type.setdefault(key[0], []).append(key[1])
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name in sorted(set(by_type[rtype])):
            jtype, value = values[(rtype, name)]
            lines.append('    public static final %s %s = %s%s;' % (
                jtype, name, 'new int[] ' if jtype == 'int[]' else '', value))
        lines.append('  }')
    lines.append('}')
    out = os.path.join(gen_dir, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def main_build():
    classes = os.path.join(T, 'classes')
    gen = os.path.join(T, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs, libraries, asset_dirs = [], [], []
    for aar in aar_list('aars-compile.txt'):
        out = unpack(aar, classes)
        if os.path.isdir(os.path.join(out, 'assets')):
            asset_dirs.append(os.path.join(out, 'assets'))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            patch_res(res)
            res_dirs.append(res)
        if os.path.exists(os.path.join(out, 'R.txt')):
            libraries.append((package_of(out), os.path.join(out, 'R.txt')))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    for a in ([assets] if os.path.isdir(assets) else []) + asset_dirs:
        cmd += ['-A', a]
    cmd += ['--extra-packages', ':'.join(EXTRA_PACKAGES), '-J', gen,
            '--output-text-symbols', T, '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    values = read_symbols(os.path.join(T, 'R.txt'))
    done = {APP_PACKAGE} | set(EXTRA_PACKAGES) | OWN_R
    for package, r_txt in libraries:
        if package in done:
            continue
        done.add(package)
        write_r(package, read_symbols(r_txt).keys(), values, gen)


def test_build():
    test_classes = os.path.join(T, 'test-classes')
    for aar in aar_list('aars-test.txt'):
        unpack(aar, test_classes)
    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    {'main': main_build, 'test': test_build}[sys.argv[1]]()
