#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (see pom.xml).

1. Lays out target/included-src: src/main/java and stubs/, less the paths listed in excluded-sources.txt.
2. Puts each AAR's classes.jar and libs/*.jar on the class path (target/classes, or target/test-classes
   for the test-only AARs), since Maven leaves AARs off it.
3. Links src/main/res and the AARs' res with Debian's aapt (Android 10) against framework-res.apk, after the
   small rewrites that aapt1 needs for newer AARs; makes R for the app, the libraries and the packages named
   in the r.packages property, and the resource package that Robolectric loads.
4. Writes com/android/tools/test_config.properties for Robolectric.

usage: prepare-android.py BASEDIR TARGETDIR R_PACKAGES
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

base, target, r_packages = sys.argv[1], sys.argv[2], sys.argv[3]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def excluded_paths():
    entries = []
    # EXCLUDED_SOURCES may name another list, for trying a larger build without touching this one
    with open(os.environ.get('EXCLUDED_SOURCES') or os.path.join(base, 'excluded-sources.txt')) as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                entries.append(line.rstrip('/'))
    return entries


def lay_out_sources():
    out = os.path.join(target, 'included-src')
    shutil.rmtree(out, ignore_errors=True)
    excluded = excluded_paths()
    skip = set(excluded)
    for root in ('src/main/java', 'stubs'):
        top = os.path.join(base, root)
        for dirpath, _, files in os.walk(top):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, name), top)
                parts = rel.split(os.sep)
                if any('/'.join(parts[:i]) in skip for i in range(1, len(parts) + 1)):
                    continue
                dest = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(dirpath, name), dest)


# Libraries built on the old support library (Mosby 2, SlidingUpPanel) name its classes; their AndroidX
# homes, as Android's jetifier maps them.
SUPPORT_TO_ANDROIDX = [(b'android/support/annotation/', b'androidx/annotation/'),
                       (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
                       (b'android/support/v7/app/AppCompatActivity', b'androidx/appcompat/app/AppCompatActivity'),
                       (b'android/support/v4/view/MotionEventCompat', b'androidx/core/view/MotionEventCompat'),
                       (b'android/support/v4/view/VelocityTrackerCompat', b'androidx/core/view/VelocityTrackerCompat'),
                       (b'android/support/v4/view/ViewCompat', b'androidx/core/view/ViewCompat'),
                       (b'android/support/v4/widget/ScrollerCompat', b'androidx/core/widget/ScrollerCompat'),
                       (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool to their AndroidX names."""
    if b'android/support/' not in data:
        return data
    out, pos = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + n]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n.upper().startswith('META-INF/') and n.upper().endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                continue
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(jetify(z.read(n)) if n.endswith('.class') else z.read(n))


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    # aapt1: no format on android: attributes inside declare-styleable; android:lStar is newer than API 29
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?\s*/>', r'<attr name="\2"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text


def manifest_package(z):
    """The package an open AAR's manifest names, or None."""
    if 'AndroidManifest.xml' not in z.namelist():
        return None
    m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8', 'replace'))
    return m and m.group(1)


def extract_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        pkg = manifest_package(z)
        has_res = False
        for n in names:
            if not n.startswith('res/') or n.endswith('/'):
                continue
            folder = n.split('/')[1]
            if re.search(r'-v(3[1-9]|[4-9]\d)\b', folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = rewrite_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/').replace('android:lStar=', 'app:lStar=')
                data = text.encode('utf-8')
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
            has_res = True
    return pkg, has_res


def aars(folder):
    found = []
    top = os.path.join(target, 'aars', folder)
    if os.path.isdir(top):
        for dirpath, _, files in os.walk(top):
            found += [os.path.join(dirpath, f) for f in files if f.endswith('.aar')]
    return sorted(found)


def put_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unzip_jar(z.read(n), dest)


def add_given_fields(made, given):
    """aapt's R for a package whose given R.java stays out of the build gets the given fields that
    aapt can't make (styleable indexes under their given names), with the given values."""
    text = open(made).read()
    for cls, body in re.findall(r'class (\w+)\s*\{(.*?)\n\s*\}(?!;)', open(given).read(), re.S):
        head = re.search(r'public static final class %s \{\n' % cls, text)
        if not head:
            continue
        end = text.index('\n    }', head.end())
        have = set(re.findall(r'public static final int(?:\[\])? (\w+)\s*=', text[head.end():end]))
        fields = [m for m in re.findall(r'(int(?:\[\])?\s+(\w+)\s*=\s*[^;]+;)', body) if m[1] not in have]
        if fields:
            text = text[:head.end()] + ''.join('        public static final %s\n' % ' '.join(f[0].split()) for f in fields) + text[head.end():]
    open(made, 'w').write(text)


def read_r(path):
    """{type: [(name, declaration)]} from an aapt R.java, comments left out."""
    text = re.sub(r'/\*.*?\*/', '', open(path).read(), flags=re.S)
    out = {}
    for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        out[cls] = [(m.group(2), 'public static final int%s %s=%s;' % (m.group(1) or '', m.group(2), ' '.join(m.group(3).split())))
                    for m in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*([^;]+);', body)]
    return out


def own_names(decls, prefix):
    """Several of the packages name their own resources a, b, ... (hidden names): in a package's R,
    a resource named <last package segment>__<name> stands for <name>, and a styleable index
    <p>S_<p>X for X, so that each package's layout, styleable or style of one hidden name is its own."""
    names = {n for n, d in decls}
    over = {}
    for n, d in decls:
        if not n.startswith(prefix):
            continue
        base = n[len(prefix):]
        m = re.match(r'(\w+?)_' + re.escape(prefix) + r'(\w+)$', base)
        if m:
            base = m.group(2)
        over[base] = re.sub(r' %s=' % n, ' %s=' % base, d, count=1)
    return [(n, over.get(n, d)) for n, d in decls] + [(n, d) for n, d in over.items() if n not in names]


def write_r(path, pkg, fields, keep=None):
    """A compact R.java: no comments; only the symbols in keep (a library's R.txt) when given."""
    lines = ['package %s;' % pkg, '', 'public final class R {']
    prefix = pkg.rsplit('.', 1)[-1] + '__'
    for cls, decls in fields.items():
        if keep is None:
            decls = own_names(decls, prefix)
        if keep is not None and cls == 'styleable':
            # android:lStar is newer than API 29: its index stands for the library's own lStar attr
            have = dict(decls)
            decls = decls + [(n, have[re.sub('_android_', '_', n)].replace(' %s=' % re.sub('_android_', '_', n), ' %s=' % n))
                             for t, n in keep if t == cls and n not in have and re.sub('_android_', '_', n) in have]
        decls = [d for n, d in decls if keep is None or (cls, n) in keep]
        if decls or keep is None:
            lines += ['    public static final class %s {' % cls] + ['        ' + d for d in decls] + ['    }']
    with open(path, 'w') as f:
        f.write('\n'.join(lines + ['}', '']))


def r_txt_symbols(aar):
    with zipfile.ZipFile(aar) as z:
        if 'R.txt' not in z.namelist():
            return None
        return {tuple(l.split()[1:3]) for l in z.read('R.txt').decode('utf-8', 'replace').splitlines() if len(l.split()) >= 3}


def drop_stale_classes(classes):
    """The compilers don't remove classes of files that have since left the build: drop the project's own."""
    for top in ('src/main/java', 'stubs'):
        root = os.path.join(base, top)
        if not os.path.isdir(root):
            continue
        if top == 'src/main/java':
            for name in os.listdir(root):
                if name != 'com':
                    shutil.rmtree(os.path.join(classes, name), ignore_errors=True)
            for name in os.listdir(os.path.join(root, 'com')):
                shutil.rmtree(os.path.join(classes, 'com', name), ignore_errors=True)
            continue
        for dirpath, _, files in os.walk(root):
            out = os.path.join(classes, os.path.relpath(dirpath, root))
            if not os.path.isdir(out):
                continue
            stems = {os.path.splitext(f)[0] for f in files}
            for c in os.listdir(out):
                stem = c[:-6].split('$')[0] if c.endswith('.class') else None
                if stem in stems or (stem and stem.endswith('Kt') and stem[:-2] in stems):
                    os.remove(os.path.join(out, c))


def main():
    lay_out_sources()
    classes = os.path.join(target, 'classes')
    drop_stale_classes(classes)
    test_classes = os.path.join(target, 'test-classes')
    main_aars = aars('main')
    main_names = {os.path.basename(a) for a in main_aars}
    stamp = os.path.join(target, 'aars', '.unzipped')
    listing = '\n'.join(main_aars + aars('test') + [hashlib.md5(open(__file__, 'rb').read()).hexdigest()])
    fresh = not os.path.exists(stamp) or open(stamp).read() != listing or not os.path.isdir(classes)
    res_root = os.path.join(target, 'aar-res')
    packages = []
    lib_symbols = {}
    res_dirs = []
    if fresh:
        shutil.rmtree(res_root, ignore_errors=True)
    for aar in main_aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(res_root, name)
        if fresh:
            put_classes(aar, classes)
            pkg, has_res = extract_res(aar, dest)
        else:
            with zipfile.ZipFile(aar) as z:
                pkg = manifest_package(z)
            has_res = os.path.isdir(os.path.join(dest, 'res'))
        if pkg and pkg not in packages:
            packages.append(pkg)
        if pkg:
            syms = r_txt_symbols(aar)
            lib_symbols[pkg] = None if syms is None or lib_symbols.get(pkg, set()) is None else lib_symbols.get(pkg, set()) | syms
        if has_res:
            res_dirs.append(os.path.join(dest, 'res'))
    if fresh:
        for aar in aars('test'):
            if os.path.basename(aar) not in main_names:
                put_classes(aar, test_classes)
        with open(stamp, 'w') as f:
            f.write(listing)

    r_out = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    extra = [p for p in r_packages.split(':') + packages if p and p != app_pkg]
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', r_out, '-F', apk,
           '--extra-packages', ':'.join(dict.fromkeys(extra))]
    own_res = os.path.join(base, 'src/main/res')
    if os.path.isdir(own_res):
        cmd += ['-S', own_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    # every package's R holds every resource; a library's R keeps only the symbols of its R.txt, so
    # javac is not handed dozens of copies of the whole table
    fields = read_r(os.path.join(r_out, *app_pkg.split('.'), 'R.java'))
    for pkg in [app_pkg] + extra:
        path = os.path.join(r_out, *pkg.split('.'), 'R.java')
        if os.path.exists(path):
            own = pkg == app_pkg or pkg in r_packages.split(':')
            write_r(path, pkg, fields, None if own else lib_symbols.get(pkg))
    left_out = set(excluded_paths())
    for pkg in extra:
        rel = '/'.join(pkg.split('.')) + '/R.java'
        made = os.path.join(r_out, rel)
        if rel in left_out and os.path.exists(os.path.join(base, 'src/main/java', rel)) and os.path.exists(made):
            add_given_fields(made, os.path.join(base, 'src/main/java', rel))

    tools = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, app_pkg))
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


main()
