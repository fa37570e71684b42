#!/usr/bin/env python3
"""Flatten the transitive closure of Android (AAR) and JVM dependencies into an explicit
Maven <dependencies> block.

Why: AndroidX POMs (written by Gradle) pin exact ranges like [2.4.1,2.4.1] that make Maven
fail with "Could not resolve version conflict", and some reference AARs without <type>aar</type>
(Maven then looks for a .jar that does not exist). This script resolves the graph itself,
Gradle style (highest version wins), reads each artifact's <packaging>, and writes every
artifact as a direct dependency with the right <type> and a wildcard exclusion, so Maven
does no transitive resolution of its own for these.

Usage: android-deps.py ROOTS_FILE POM_FILE
  ROOTS_FILE: lines "groupId:artifactId:version", '#' comments allowed; a leading '=' pins
              that version whatever the graph asks for.
  POM_FILE:   the block between the marker comments
              <!-- BEGIN android-deps --> and <!-- END android-deps --> is replaced.
POMs are fetched through Maven itself (dependency:resolve on a throw-away POM).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_SCOPES = {'test', 'provided', 'system', 'import'}
# artifacts provided by the android-all jar / the platform, never bundled
SKIP = {('com.google.android', 'android')}

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': 0, 'beta': 0, 'rc': 0, 'm': 0}.get(re.sub(r'\d+', '', q), 1)
            out.append((rank - 1 if rank == 0 else 1, 0, q))
    return out

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, '%s-%s.pom' % (a, v))

MISSING = set()   # POMs the registry does not serve (a higher version usually wins anyway)

def fetch(coords, single=False):
    coords = [c for c in coords if not os.path.exists(pom_path(*c)) and c not in MISSING]
    if not coords: return
    deps = ''.join('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                   '<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   '</exclusion></exclusions></dependency>' % c for c in coords)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            '<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version>'
            '<packaging>pom</packaging><dependencies>%s</dependencies></project>' % deps)
        r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
        if r.returncode:
            if single:
                MISSING.add(coords[0]); print('not served: %s:%s:%s' % coords[0]); return
            for c in coords: fetch([c], True)

class Pom:
    def __init__(self, g, a, v):
        self.g, self.a, self.v = g, a, v
        root = ET.parse(pom_path(g, a, v)).getroot()
        t = lambda e, n, d=None: (e.findtext(NS + n) or d)
        self.packaging = t(root, 'packaging', 'jar').strip()
        self.props = {'project.version': v, 'project.groupId': g, 'project.artifactId': a,
                      'version': v, 'pom.version': v}
        parent = root.find(NS + 'parent')
        self.parent = None
        if parent is not None:
            pc = (t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'))
            fetch([pc]); self.parent = Pom(*pc)
            self.props.update(self.parent.props)
            self.props.update({'project.version': v, 'project.groupId': g, 'project.artifactId': a,
                               'project.parent.version': pc[2]})
        pe = root.find(NS + 'properties')
        if pe is not None:
            for c in pe: self.props[c.tag.replace(NS, '')] = (c.text or '').strip()
        self.managed = dict(self.parent.managed) if self.parent else {}
        dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
        self.own_managed = {}
        if dm is not None:
            for d in dm.findall(NS + 'dependency'):
                if (t(d, 'scope') or '').strip() == 'import': continue
                k = (self.i(t(d, 'groupId')), self.i(t(d, 'artifactId')))
                self.managed[k] = self.own_managed[k] = self.i(t(d, 'version', ''))
        self.deps = []
        de = root.find(NS + 'dependencies')
        for d in (de.findall(NS + 'dependency') if de is not None else []):
            if (t(d, 'optional', 'false').strip() == 'true'): continue
            scope = t(d, 'scope', 'compile').strip()
            if scope in SKIP_SCOPES: continue
            dg, da = self.i(t(d, 'groupId')), self.i(t(d, 'artifactId'))
            dv = self.i(t(d, 'version', '')) or self.managed.get((dg, da), '')
            excl = {(self.i(t(x, 'groupId')), self.i(t(x, 'artifactId')))
                    for x in d.findall(NS + 'exclusions/' + NS + 'exclusion')}
            if t(d, 'classifier'): continue
            self.deps.append((dg, da, plain_version(dv), excl))
        if self.parent:   # inherited dependencies
            have = {(x[0], x[1]) for x in self.deps}
            self.deps += [x for x in self.parent.deps if (x[0], x[1]) not in have]

    def i(self, s):
        if s is None: return None
        for _ in range(5):
            s2 = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s: break
            s = s2
        return s.strip()

def plain_version(v):
    v = v.strip()
    m = re.match(r'^\[([^,\]]+)(?:,\s*\1)?\]$', v)
    if m: return m.group(1)
    m = re.match(r'^[\[(]([^,]*),([^\])]*)[\])]$', v)
    if m: return (m.group(1) or m.group(2)).strip()
    return v

def main():
    roots_file, pom_file = sys.argv[1], sys.argv[2]
    roots, pins = [], {}
    for line in open(roots_file):
        line = line.split('#')[0].strip()
        if line.startswith('='):     # pinned: this version, whatever the graph asks for
            line = line[1:]
            g, a, v = line.split(':')[:3]
            pins[(g, a)] = v
        if line: roots.append(tuple(line.split(':')[:3]))
    chosen = {}      # (g,a) -> version (highest seen)
    poms = {}
    frontier = list(roots)
    while True:
        while frontier:
            fetch(sorted({c for c in frontier if c[2]}))
            nxt = []
            for g, a, v in frontier:
                if (g, a) in SKIP or g == 'com.android.support' or not v: continue
                v = pins.get((g, a), v)
                if (g, a, v) in MISSING or not os.path.exists(pom_path(g, a, v)): continue
                cur = chosen.get((g, a))
                if cur is not None and vkey(cur) >= vkey(v): continue
                chosen[(g, a)] = v
                p = poms[(g, a, v)] = Pom(g, a, v)
                for dg, da, dv, excl in p.deps:
                    nxt.append((dg, da, dv))
            frontier = nxt
        # Gradle publishes version-alignment constraints (e.g. all androidx.lifecycle:* at one
        # version) as <dependencyManagement> in the POM; apply them to artifacts in the graph.
        for (g, a), v in list(chosen.items()):
            for (mg, ma), mv in poms[(g, a, v)].own_managed.items():
                mv = plain_version(mv or '')
                cur = chosen.get((mg, ma))
                if cur is not None and mv and vkey(mv) > vkey(cur):
                    frontier.append((mg, ma, mv))
        if not frontier: break
    # KMP root artifacts (e.g. androidx.annotation:annotation >= 1.8) only point at their
    # platform variant (-jvm / -android); they carry no classes of their own.
    out = []
    for (g, a), v in sorted(chosen.items()):
        p = poms[(g, a, v)]
        if not p.packaging: continue
        dep_ids = {(dg, da) for dg, da, _, _ in p.deps}
        if (g, a + '-android') in dep_ids or (g, a + '-jvm') in dep_ids or p.packaging == 'pom':
            kind = 'pom'
        else:
            kind = 'aar' if p.packaging == 'aar' else 'jar'
        out.append((g, a, v, kind))
    lines = []
    for g, a, v, kind in out:
        if kind == 'pom': continue
        typ = '<type>aar</type>' if kind == 'aar' else ''
        lines.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s'
                     '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                     % (g, a, v, typ))
    block = '\n'.join(lines)
    s = open(pom_file).read()
    s2, n = re.subn(r'(<!-- BEGIN android-deps[^>]*-->\n).*?([ \t]*<!-- END android-deps -->)',
                    lambda m: m.group(1) + block + '\n' + m.group(2), s, flags=re.S)
    if n != 1: sys.exit('markers not found in ' + pom_file)
    open(pom_file, 'w').write(s2)
    print('%d artifacts (%d aar, %d jar, %d pom-only roots skipped)' % (
        len(out), sum(k == 'aar' for *_, k in out), sum(k == 'jar' for *_, k in out), sum(k == 'pom' for *_, k in out)))

if __name__ == '__main__':
    main()
