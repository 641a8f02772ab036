#!/usr/bin/env python3
"""Writes the R classes that aapt does not: one per library AAR (only the symbols its R.txt lists, with
the final ids of the app's R.txt), and a full copy of the app's R for each package named in r-packages.txt."""
import os, re, sys

target, app_pkg, pkg_list = sys.argv[1:4]
app = {}
order = []
for line in open(os.path.join(target, 'R.txt')):
    parts = line.split(' ', 3)
    if len(parts) < 4:
        continue
    kind, typ, name, value = parts
    app[(typ, name)] = (kind, value.strip())
    order.append((typ, name))

def write(pkg, keys):
    by_type = {}
    for k in keys:
        by_type.setdefault(k[0], []).append(k[1])
    out = [f'package {pkg};\n\npublic final class R {{\n']
    for typ in sorted(by_type):
        out.append(f'  public static final class {typ} {{\n')
        for name in by_type[typ]:
            kind, value = app[(typ, name)]
            if kind == 'int[]':
                out.append(f'    public static final int[] {name} = {value};\n')
            else:
                out.append(f'    public static final int {name} = {value};\n')
        out.append('  }\n')
    out.append('}\n')
    d = os.path.join(target, 'generated-sources', 'r', *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write(''.join(out))

done = {app_pkg}
aar_dir = os.path.join(target, 'aar')
for name in sorted(os.listdir(aar_dir)):
    base = os.path.join(aar_dir, name)
    rtxt, manifest = os.path.join(base, 'R.txt'), os.path.join(base, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    if not m or m.group(1) in done:
        continue
    keys = []
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app:
            keys.append((parts[1], parts[2]))
    done.add(m.group(1))
    write(m.group(1), keys)

if os.path.exists(pkg_list):
    for pkg in open(pkg_list).read().split():
        if pkg not in done:
            write(pkg, order)
