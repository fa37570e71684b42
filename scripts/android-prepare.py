#!/usr/bin/env python3
"""Prepare Android libraries and resources for a plain Maven build (runs in generate-sources).

1. Unzip every AAR that maven-dependency-plugin copied to BUILD/aar-files/{main,test}/ into
   BUILD/aars/{main,test}/NAME/, and extract each AAR's classes.jar and libs/*.jar into
   BUILD/classes (main) or BUILD/test-classes (test): that puts them on the compile and test
   class paths of kotlinc, javac and surefire.
2. Copy each main AAR's res/ to BUILD/aar-res/NAME/, rewriting the few aapt2-only constructs
   that Debian's aapt (v1) rejects.
3. Build BUILD/android-framework-delta.apk: the public framework symbols of the android-all
   jar (API 35) that Debian's framework-res.apk (API 29) lacks, e.g. android:attr/lStar,
   so that aapt can resolve them. It is passed to aapt with -I before framework-res.apk.
0. Stage the sources: every file under src/main/java that the exclusion list (build-exclude.txt)
   does not name is linked into BUILD/generated-sources/app, the one source root both kotlinc and
   javac compile, so one list keeps a file out of both compilers.
4. aapt: one resource table from src/main/res plus every AAR's res, with src/main/assets -> BUILD/resources.ap_ (for
   Robolectric's binary resources mode) and BUILD/aapt/R.txt. From R.txt, lean R.java files
   (constants only, no javadoc) are written to BUILD/generated-sources/r: for the app package
   and the extra app packages with every symbol, and for each AAR package with resources with
   the symbols listed in that AAR's own R.txt (as the Android Gradle plugin does).
"""
import argparse, collections, glob, os, re, shutil, subprocess, sys, zipfile

def log(msg): print('[android-prepare] ' + msg, flush=True)

def read_excludes(path):
    """build-exclude.txt: one pattern a line (relative to src/main/java), then '#' and the reason.
    'dir/' keeps out a folder and all below it; '*' matches within one path segment, '**' across
    segments ('dir/*' = the files directly in dir)."""
    pats = []
    for line in open(path, encoding='utf-8'):
        pat = line.split('#', 1)[0].strip()
        if not pat: continue
        if pat.endswith('/'): pats.append(pat)
        elif any(c in pat for c in '*?['):
            rx = ''.join('.*' if t == '**' else '[^/]*' if t == '*' else '[^/]' if t == '?' else re.escape(t)
                         for t in re.split(r'(\*\*|\*|\?)', pat) if t)
            pats.append(re.compile(rx + '$'))
        else: pats.append(pat)
    return pats

def excluded(rel, pats):
    for p in pats:
        if isinstance(p, re.Pattern):
            if p.match(rel): return True
        elif p.endswith('/'):
            if rel.startswith(p): return True
        elif rel == p:
            return True
    return False

def stage_sources(basedir, build, exclude_list):
    src = os.path.join(basedir, 'src', 'main', 'java')
    out = os.path.join(build, 'generated-sources', 'app')
    shutil.rmtree(out, ignore_errors=True)
    pats = read_excludes(exclude_list)
    n = skipped = 0
    for root, _, files in os.walk(src):
        for fn in files:
            full = os.path.join(root, fn)
            rel = os.path.relpath(full, src).replace(os.sep, '/')
            if not fn.endswith(('.kt', '.java')): continue
            if excluded(rel, pats): skipped += 1; continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(full, dst)
            n += 1
    log('sources: %d files staged, %d kept out by build-exclude.txt' % (n, skipped))

# Jetifier's part that this build needs: a few served AARs (arouter-api, refresh-layout-kernel) are
# compiled against the old support library; their class references are moved to AndroidX.
SUPPORT_TO_ANDROIDX = {
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
}
SUPPORT_REF = re.compile(rb'android/support/[\w/]+')

def jetify(data):
    """Rewrites the constant pool's UTF8 entries of one class file (other entries are copied)."""
    def sub(m):
        name = m.group(0).decode()
        if name.startswith('android/support/annotation/'):
            return ('androidx/annotation/' + name[len('android/support/annotation/'):]).encode()
        return SUPPORT_TO_ANDROIDX.get(name, name).encode()
    count = int.from_bytes(data[8:10], 'big')
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = SUPPORT_REF.sub(sub, data[i + 3:i + 3 + n])
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text)
            i += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
                    18: 4, 19: 2, 20: 2}[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6): k += 1
        k += 1
    out.append(data[i:])
    return b''.join(out)

def unpack_aars(build):
    for scope, out in (('main', 'classes'), ('test', 'test-classes')):
        src = os.path.join(build, 'aar-files', scope)
        dest_root = os.path.join(build, 'aars', scope)
        out_dir = os.path.join(build, out)
        stamp = os.path.join(build, 'aars', scope + '.done')
        names = '\n'.join(sorted(os.listdir(src))) if os.path.isdir(src) else ''
        if os.path.exists(stamp) and open(stamp).read() == names and os.path.isdir(out_dir):
            continue    # same AARs as last time, already unpacked

        os.makedirs(out_dir, exist_ok=True)
        shutil.rmtree(dest_root, ignore_errors=True)
        os.makedirs(dest_root)
        owners = collections.defaultdict(list)
        n = 0
        for f in sorted(os.listdir(src)) if os.path.isdir(src) else []:
            if not f.endswith('.aar'): continue
            if scope == 'test' and os.path.exists(os.path.join(build, 'aar-files', 'main', f)): continue
            d = os.path.join(dest_root, f[:-4])
            with zipfile.ZipFile(os.path.join(src, f)) as z: z.extractall(d)
            jars = [os.path.join(d, 'classes.jar')]
            libs = os.path.join(d, 'libs')
            if os.path.isdir(libs): jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
            for j in jars:
                if not os.path.exists(j): continue
                with zipfile.ZipFile(j) as z:
                    for e in z.infolist():
                        if e.is_dir() or e.filename == 'META-INF/MANIFEST.MF': continue
                        owners[e.filename].append(f)
                        data = z.read(e)
                        if e.filename.endswith('.class') and b'android/support/' in data:
                            data = jetify(data)
                        target = os.path.join(out_dir, e.filename)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as fh: fh.write(data)
            n += 1
        dups = {k: v for k, v in owners.items() if len(v) > 1}
        for k, v in sorted(dups.items())[:20]:
            log('warning: %s is in %s (last one wins)' % (k, ', '.join(v)))
        log('%s: %d AARs unpacked, classes extracted to %s' % (scope, n, out))
        open(stamp, 'w').write(names)

# The part of ARouter's Gradle plugin (arouter-register) that this build needs: the plugin writes a
# register("...ARouter$$Root$$x") call into LogisticsCenter.loadRouterMap() for every Root, Providers and
# Interceptors table it compiles; without it ARouter looks for the tables in the APK's dex files.
CP_SIZE = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def register_routes(build):
    routes = os.path.join(build, 'generated-sources', 'app', 'com', 'alibaba', 'android', 'arouter', 'routes')
    table = re.compile(r'(?:com/alibaba/android/arouter/routes/)?(ARouter\$\$(?:Root|Providers|Interceptors)\$\$\w+)\.(?:java|class)$')
    names = {m.group(1) for f in (os.listdir(routes) if os.path.isdir(routes) else []) for m in [table.match(f)] if m}
    for jar in glob.glob(os.path.join(build, 'aars', 'main', '*', 'classes.jar')):   # the libraries' own tables
        with zipfile.ZipFile(jar) as z:
            names |= {m.group(1) for e in z.namelist() for m in [table.match(e)] if m}
    names = sorted(names)
    jars = glob.glob(os.path.join(build, 'aars', 'main', 'arouter-api-*', 'classes.jar'))
    if not jars: return
    entry = 'com/alibaba/android/arouter/core/LogisticsCenter.class'
    with zipfile.ZipFile(jars[0]) as z: data = z.read(entry)
    count = int.from_bytes(data[8:10], 'big')
    i, k, utf8 = 10, 1, {}
    while k < count:                          # walk the constant pool, remembering the UTF8 entries
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            utf8[data[i + 3:i + 3 + n]] = k
            i += 3 + n
        else:
            i += 1 + CP_SIZE[tag]
            if tag in (5, 6): k += 1
        k += 1
    extra, nxt = [], count
    def add(raw):
        nonlocal nxt
        extra.append(raw); nxt += 1
        return nxt - 1
    u2 = lambda v: v.to_bytes(2, 'big')
    def utf(text):
        raw = text.encode()
        return add(b'\x01' + u2(len(raw)) + raw)
    this_class = int.from_bytes(data[i + 2:i + 4], 'big')
    nat = add(b'\x0c' + u2(utf('register')) + u2(utf('(Ljava/lang/String;)V')))
    register = add(b'\x0a' + u2(this_class) + u2(nat))
    rest = data[i:]
    # the method loadRouterMap: its Code attribute is the first attribute after its descriptor
    m = rest.index(u2(0x000a) + u2(utf8[b'loadRouterMap']) + u2(utf8[b'()V']))
    a = m + 8                                 # access, name, descriptor, attributes_count
    length = int.from_bytes(rest[a + 2:a + 6], 'big')
    code = rest[a + 14:a + 18]                # its own first line: registerByPlugin = false
    for name in names:
        code += b'\x13' + u2(add(b'\x08' + u2(utf('com.alibaba.android.arouter.routes.' + name)))) + b'\xb8' + u2(register)
    code += b'\xb1'
    body = u2(1) + u2(0) + len(code).to_bytes(4, 'big') + code + u2(0) + u2(0)
    head = data[:8] + u2(nxt) + data[10:i] + b''.join(extra)
    rest = rest[:a + 2] + len(body).to_bytes(4, 'big') + body + rest[a + 6 + length:]
    target = os.path.join(build, 'classes', entry)
    os.makedirs(os.path.dirname(target), exist_ok=True)
    with open(target, 'wb') as fh: fh.write(head + rest)
    log('arouter: %d route tables registered in LogisticsCenter.loadRouterMap' % len(names))

ID_SELF = re.compile(r'<id(\s[^>]*?)/>')
ID_FULL = re.compile(r'<id(\s[^>]*?)>(.*?)</id>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_REF = re.compile(r'[ \t]*<attr\b([^>]*?)(/>|>.*?</attr>)[ \t]*\n?', re.S)

PCT_DIMEN = re.compile(r'<dimen name="([^"]+)">([\d.]+)%</dimen>')

def sanitize_values(text):
    """aapt2-only syntax -> aapt v1 syntax."""
    # a percentage dimen (aapt2) becomes the fraction item aapt v1 writes for it
    text = PCT_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    text = ID_SELF.sub(r'<item type="id"\1/>', text)
    text = ID_FULL.sub(r'<item type="id"\1>\2</item>', text)
    def dedupe(m):
        # aapt v1: an attr listed twice in one declare-styleable, or an android: attr given a
        # format there, is an error ("has already been defined"); aapt2 accepts both.
        seen = set()
        def one(a):
            nm = re.search(r'\bname="([^"]+)"', a.group(1))
            if nm:
                if nm.group(1) in seen: return ''
                seen.add(nm.group(1))
                if nm.group(1).startswith('android:'):
                    return re.sub(r'\s+format="[^"]*"', '', a.group(0))
            return a.group(0)
        return m.group(1) + ATTR_REF.sub(one, m.group(2)) + m.group(3)
    return STYLEABLE.sub(dedupe, text)

MACRO = re.compile(r'[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)
MACRO_REF = re.compile(r'@macro/([\w.]+)')

def aar_macros(res):
    """aapt2's <macro> (material 1.12): name -> value, from the AAR's values folders."""
    macros = {}
    for root, _, files in os.walk(res):
        if not os.path.basename(root).startswith('values'): continue
        for fn in files:
            if fn.endswith('.xml'):
                for m in MACRO.finditer(open(os.path.join(root, fn), encoding='utf-8').read()):
                    macros.setdefault(m.group(1), m.group(2).strip())
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros

def copy_aar_res(build):
    out_root = os.path.join(build, 'aar-res')
    shutil.rmtree(out_root, ignore_errors=True)
    res_dirs, packages = [], []
    aars = os.path.join(build, 'aars', 'main')
    for name in sorted(os.listdir(aars)):
        d = os.path.join(aars, name)
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and any(os.scandir(res)):
            dst = os.path.join(out_root, name, 'res')
            macros = aar_macros(res)
            for root, _, files in os.walk(res):
                rel = os.path.relpath(root, res)
                os.makedirs(os.path.join(dst, rel), exist_ok=True)
                for fn in files:
                    s, t = os.path.join(root, fn), os.path.join(dst, rel, fn)
                    if rel.split(os.sep)[0].startswith('values') and fn.endswith('.xml'):
                        with open(s, encoding='utf-8') as fh: txt = fh.read()
                        txt = MACRO_REF.sub(lambda m: macros[m.group(1)], MACRO.sub('', txt))
                        with open(t, 'w', encoding='utf-8') as fh: fh.write(sanitize_values(txt))
                    elif fn.endswith('.xml'):
                        # aapt2 takes a forward @id/x reference to an @+id/x further down; aapt v1 does not
                        with open(s, encoding='utf-8') as fh: txt = fh.read().replace('"@id/', '"@+id/')
                        with open(t, 'w', encoding='utf-8') as fh: fh.write(MACRO_REF.sub(lambda m: macros[m.group(1)], txt))
                    else:
                        shutil.copyfile(s, t)
            res_dirs.append(dst)
        rtxt = os.path.join(d, 'R.txt')
        man = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(man):
            m = re.search(r'\bpackage="([^"]+)"', open(man, encoding='utf-8').read())
            if m: packages.append((m.group(1), rtxt))
    return res_dirs, packages

STUB_VALUES = {
    'attr': '<attr name="{n}"/>',
    'color': '<color name="{n}">#00000000</color>',
    'dimen': '<dimen name="{n}">0dp</dimen>',
    'string': '<string name="{n}"></string>',
    'drawable': '<drawable name="{n}">#00000000</drawable>',
    'id': '<item type="id" name="{n}"/>',
    'integer': '<integer name="{n}">0</integer>',
    'bool': '<bool name="{n}">false</bool>',
    'array': '<array name="{n}"/>',
    'style': '<style name="{n}" parent=""/>',
}

def framework_delta(build, aapt, framework, android_all):
    """Public symbols of android-all (android.R) that framework-res.apk lacks, as a small
    'android' package (package id 0x01, built with aapt -x) with the same ids."""
    out = os.path.join(build, 'android-framework-delta.apk')
    if os.path.exists(out): return out
    work = os.path.join(build, 'android-framework-delta')
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, 'res', 'values'))
    dump = subprocess.run([aapt, 'dump', 'resources', framework], capture_output=True, text=True).stdout
    have = {(m.group(1), m.group(2)) for m in re.finditer(r'spec resource 0x01[0-9a-f]{6} android:([\w^-]+)/([\w.]+):', dump)}
    with zipfile.ZipFile(android_all) as z:
        names = [n for n in z.namelist() if re.fullmatch(r'android/R\$\w+\.class', n)]
        z.extractall(work, names)
    javap = os.path.join(os.environ.get('JAVA_HOME', ''), 'bin', 'javap') if os.environ.get('JAVA_HOME') else 'javap'
    txt = subprocess.run([javap, '-constants'] + [os.path.join(work, n) for n in names],
                         capture_output=True, text=True, check=True).stdout
    values, public, skipped = [], [], collections.Counter()
    typ = None
    for line in txt.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m: typ = m.group(1); continue
        m = re.match(r'\s+public static final int (\w+) = (-?\d+);', line)
        if not m or typ == 'styleable': continue
        name, rid = m.group(1), int(m.group(2)) & 0xffffffff
        if (typ, name) in have or (typ == 'style' and (typ, name.replace('_', '.')) in have): continue
        if typ not in STUB_VALUES: skipped[typ] += 1; continue
        values.append(STUB_VALUES[typ].format(n=name))
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, name, rid))
    with open(os.path.join(work, 'res', 'values', 'values.xml'), 'w') as fh:
        fh.write('<resources>\n' + '\n'.join(values + public) + '\n</resources>\n')
    with open(os.path.join(work, 'AndroidManifest.xml'), 'w') as fh:
        fh.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run([aapt, 'package', '-f', '-x', '-M', os.path.join(work, 'AndroidManifest.xml'),
                    '-S', os.path.join(work, 'res'), '-F', out], check=True)
    log('framework delta: %d symbols newer than framework-res.apk%s' % (
        len(public), (' (not stubbed: %s)' % dict(skipped)) if skipped else ''))
    return out

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--basedir', required=True)
    ap.add_argument('--build-dir', required=True)
    ap.add_argument('--extra-packages', default='')
    ap.add_argument('--exclude-list', default=None)
    ap.add_argument('--android-all', required=True)
    ap.add_argument('--aapt', default=os.environ.get('AAPT', '/usr/bin/aapt'))
    ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
    a = ap.parse_args()
    build = a.build_dir
    stage_sources(a.basedir, build, a.exclude_list or os.path.join(a.basedir, 'build-exclude.txt'))
    unpack_aars(build)
    register_routes(build)
    res_dirs, lib_packages = copy_aar_res(build)
    delta = framework_delta(build, a.aapt, a.framework, a.android_all)
    app_pkg = re.search(r'\bpackage="([^"]+)"', open(manifest(a.basedir), encoding='utf-8').read()).group(1)
    app_pkgs = sorted(set([app_pkg] + [p for p in a.extra_packages.split(':') if p]))
    work = os.path.join(build, 'aapt')
    shutil.rmtree(work, ignore_errors=True); os.makedirs(work)
    cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest(a.basedir),
           '-I', delta, '-I', a.framework,
           '-S', os.environ.get('APP_RES') or os.path.join(a.basedir, 'src', 'main', 'res')]
    for r in res_dirs: cmd += ['-S', r]
    assets = os.path.join(a.basedir, 'src', 'main', 'assets')
    if os.path.isdir(assets): cmd += ['-A', assets]
    cmd += ['-J', work, '--output-text-symbols', work, '-F', os.path.join(build, 'resources.ap_')]
    with open(os.path.join(build, 'aapt-command.txt'), 'w') as fh: fh.write(' '.join(cmd) + '\n')
    p = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r'ResourceType W .*(entry count inconsistent|is beyond type entryCount|larger than entry count)')
    for line in (p.stdout + p.stderr).splitlines():
        if line.strip() and not noise.search(line): print(line)
    if p.returncode: sys.exit('aapt failed (%d)' % p.returncode)
    table = read_rtxt(os.path.join(work, 'R.txt'))
    gen = os.path.join(build, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    for pkg in app_pkgs:                      # app packages: every symbol of the table
        write_r(gen, pkg, table, None)
    for pkg, rtxt in lib_packages:            # libraries: the symbols of their own R.txt
        if pkg in app_pkgs: continue
        write_r(gen, pkg, table, read_rtxt(rtxt))
    log('aapt: %d symbols; R.java for %d app packages and %d library packages' % (
        len(table), len(app_pkgs), len({p for p, _ in lib_packages} - set(app_pkgs))))

def manifest(basedir): return os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')

def read_rtxt(path):
    """R.txt lines: 'int TYPE NAME VALUE' or 'int[] styleable NAME { v, ... }'."""
    out = collections.OrderedDict()
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4: out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out

def write_r(gen, pkg, table, wanted):
    by_type = collections.OrderedDict()
    keys = table.keys() if wanted is None else wanted.keys()
    missing = []
    for k in keys:
        if k not in table: missing.append(k); continue
        by_type.setdefault(k[0], []).append((k[1],) + table[k])
    if missing:
        log('warning: %s: %d symbols of its R.txt are not in the resource table, e.g. %s' % (pkg, len(missing), missing[:3]))
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as fh:
        fh.write('/* Generated from the aapt resource table; do not edit. */\npackage %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(by_type):
            fh.write('  public static final class %s {\n' % typ)
            for name, kind, val in sorted(by_type[typ]):
                if kind == 'int[]':
                    fh.write('    public static final int[] %s = %s;\n' % (name, val))
                else:
                    fh.write('    public static final int %s = %s;\n' % (name, val))
            fh.write('  }\n')
        fh.write('}\n')

if __name__ == '__main__':
    main()
