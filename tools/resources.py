#!/usr/bin/env python3
"""The resource step of the Maven build (run by exec-maven-plugin in generate-sources).

1. Copies each AAR's res/ with the fixups aapt v1 needs (it reads resources written for aapt2).
2. Writes target/generated-res/values/public.xml from the committed R.java, so that aapt gives each resource
   that the res defines the id R.java names.
3. Runs Debian's aapt once: the R classes of the libraries go to target/generated-sources/r (aapt's own R of
   the app is dropped: the committed R.java is the app's R), the resources APK to target/resources.ap_.
4. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
TARGET = os.path.join(BASE, 'target')
APP_RES = os.path.join(BASE, 'src/main/res')
APP_ASSETS = os.path.join(BASE, 'src/main/assets')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
R_JAVA = os.path.join(BASE, 'src/main/java/icu/bestie/mage/R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'icu.bestie.mage'
VALUE_TYPES = {'string', 'color', 'dimen', 'style', 'attr', 'integer', 'bool', 'fraction', 'plurals', 'id',
               'array', 'string-array', 'integer-array', 'drawable'}


def unpack(kind):
    """Unpacks target/aar/<kind>/*.aar each into its own folder; returns the folders."""
    src = os.path.join(TARGET, 'aar', kind)
    folders = []
    for name in sorted(os.listdir(src)):
        if name.endswith('.aar'):
            folder = os.path.join(src, name[:-4])
            shutil.rmtree(folder, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, name)) as aar:
                aar.extractall(folder)
            folders.append(folder)
    return folders


# SmartRefreshLayout's AARs still name the support library, as Jetifier would rewrite them for a build.
JETIFY = [('android/support/annotation/', 'androidx/annotation/'),
          ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
          ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
          ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
          ('android/support/v4/view/', 'androidx/core/view/'),
          ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
          ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView')]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    count = int.from_bytes(data[8:10], 'big')
    out, i, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def extract_classes(folder, out):
    rewrite = os.path.basename(folder).startswith('refresh-')
    with zipfile.ZipFile(os.path.join(folder, 'classes.jar')) as jar:
        for info in jar.infolist():
            # Kotlin finds an AAR's top-level functions (lifecycleScope, ...) through its META-INF/*.kotlin_module
            keep = not info.filename.startswith('META-INF/') or info.filename.endswith('.kotlin_module')
            if keep and not info.is_dir():
                data = jar.read(info)
                if rewrite and info.filename.endswith('.class'):
                    data = jetify(data)
                path = os.path.join(out, info.filename)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(data)


def fix_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen, lines = set(), []
        for attr in re.findall(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                attr = re.sub(r'\s+format="[^"]*"', '', attr)
            lines.append(attr)
        return m.group(1) + '\n'.join(lines) + m.group(3)

    text = re.sub(r'(<declare-styleable\b[^>]*[^/]>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    # android:lStar is newer than the API 29 framework-res that aapt links against.
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    return text


def fix_xml(text):
    text = re.sub(r'"@id/', '"@+id/', text)
    return re.sub(r'\s+android:lStar="[^"]*"', '', text)


def copy_res(folder):
    src = os.path.join(folder, 'res')
    if not os.path.isdir(src):
        return None
    dst = os.path.join(folder, 'res-fixed')
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dst, rel, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                text = fix_values(text) if rel.split('-')[0] == 'values' else fix_xml(text)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)
    return dst


def defined(res_dirs):
    """(type, name) of every resource the res folders define; names with '.' as R spells them ('_')."""
    found = set()
    for res in res_dirs:
        for d in os.listdir(res):
            kind = d.split('-')[0]
            path = os.path.join(res, d)
            for f in os.listdir(path):
                full = os.path.join(path, f)
                if kind != 'values':
                    found.add((kind, f.split('.')[0]))
                if f.endswith('.xml'):
                    text = open(full, encoding='utf-8', errors='replace').read()
                    found.update(('id', n) for n in re.findall(r'@\+id/([\w.]+)', text))
                    if kind != 'values':
                        continue
                    for tag, attrs in re.findall(r'<([\w-]+)\b([^>]*)>', text):
                        name = re.search(r'\bname="([^"]+)"', attrs)
                        if not name or tag in ('declare-styleable', 'public', 'resources', 'enum', 'flag'):
                            continue
                        if tag == 'item':
                            typed = re.search(r'\btype="([^"]+)"', attrs)
                            if not typed:
                                continue
                            tag = typed.group(1)
                        if tag in ('string-array', 'integer-array'):
                            tag = 'array'
                        if tag in VALUE_TYPES and not name.group(1).startswith('android:'):
                            found.add((tag, name.group(1)))
    return {(t, n.replace('.', '_')): n for t, n in found}


# Type ids as the original build gave them (R.java names those of its own types). aapt v1 insists that the
# type in slot 0x01 be attr, so anim, which R.java puts there, moves to a free slot and 0x01 stays empty;
# every type gets a public id so that aapt puts none in slot 0x01 itself.
TYPE_IDS = {'animator': 0x02, 'array': 0x03, 'bool': 0x05, 'font': 0x09, 'interpolator': 0x0c, 'menu': 0x0e,
            'plurals': 0x10, 'transition': 0x14, 'anim': 0x16}


def public_xml(found):
    text = open(R_JAVA, encoding='utf-8').read()
    lines, missing, pinned, ids = [], [], set(), []
    for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n  \}', text, re.S):
        if kind == 'styleable':
            continue
        for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', body):
            real = found.get((kind, name))
            if kind == 'id' and real is not None:
                ids.append(f'  <item type="id" name="{real}"/>')
            if real is None:
                missing.append(f'{kind}/{name}')
                continue
            value = int(value) & 0xffffffff
            if kind in TYPE_IDS:
                value = 0x7f000000 | TYPE_IDS[kind] << 16 | value & 0xffff
            lines.append(f'  <public type="{kind}" name="{real}" id="0x{value:08x}"/>')
            pinned.add(kind)
    free = 0x17
    for kind, name in sorted({(k, n) for (k, _), n in found.items()}):
        if kind in pinned:
            continue
        if kind not in TYPE_IDS:
            TYPE_IDS[kind], free = free, free + 1
        lines.append(f'  <public type="{kind}" name="{name}" id="0x7f{TYPE_IDS[kind]:02x}0000"/>')
        pinned.add(kind)
    out = os.path.join(TARGET, 'generated-res', 'values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    # aapt v1 wants a public id to name a resource defined in values, not only by a layout's @+id.
    with open(os.path.join(out, 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(ids) + '\n</resources>\n')
    if missing:
        print(f'resources: {len(missing)} entries of R.java are not defined by any res: '
              + ' '.join(missing[:20]) + (' ...' if len(missing) > 20 else ''))


def main():
    main_aars = unpack('main')
    unpack('test')
    # Nothing compiles incrementally: a clean output folder keeps no stale classes.
    shutil.rmtree(os.path.join(TARGET, 'classes'), ignore_errors=True)
    for folder in main_aars:
        extract_classes(folder, os.path.join(TARGET, 'classes'))
    lib_res, packages = [], []
    for folder in main_aars:
        manifest = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if package not in packages:
            packages.append(package)
        res = copy_res(folder)
        if res:
            lib_res.append(res)
    app_res = [APP_RES] if os.path.isdir(APP_RES) else []
    public_xml(defined(app_res + lib_res))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', gen, '-F', apk, '--extra-packages', ':'.join(packages),
           '-S', os.path.join(TARGET, 'generated-res')]
    for res in app_res + lib_res:
        cmd += ['-S', res]
    if os.path.isdir(APP_ASSETS):
        cmd += ['-A', APP_ASSETS]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'))
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
                f'android_merged_assets={APP_ASSETS}\nandroid_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
