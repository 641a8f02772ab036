#!/usr/bin/env python3
"""Rewrites an unpacked library res folder so that Debian's aapt (v1) accepts it. Edits the copy only."""
import os, re, shutil, sys

res = sys.argv[1]
FRAMEWORK_MAX_API = 29

# API levels that the framework apk lacks
for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > FRAMEWORK_MAX_API:
        shutil.rmtree(os.path.join(res, d))

files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}

macros = {}
for f, t in texts.items():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[m.group(1)] = m.group(2).strip()

def expand(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros.get(m.group(1), m.group(0)), depth + 1) if depth < 10 else m.group(0), v)

declared, used = set(), set()
for f, t in texts.items():
    o = t
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    if '@macro/' in t:
        t = expand(t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
    t = re.sub(r'android:lStar="[^"]*"', '', t)
    if '<declare-styleable' in t:
        def fix_styleable(m):
            seen = set()
            def fix_attr(a):
                name = a.group(1)
                if name in seen:
                    return ''
                seen.add(name)
                s = a.group(0)
                return re.sub(r'\s*format="[^"]*"', '', s) if name.startswith('android:') else s
            body = re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', fix_attr, m.group(2), flags=re.S)
            return m.group(1) + body + m.group(3)
        t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, t, flags=re.S)
    declared.update(re.findall(r'<item type="id" name="([^"]+)"', t))
    declared.update(re.findall(r'<item name="([^"]+)" type="id"', t))
    used.update(re.findall(r'@\+id/([\w.]+)', t))
    if t != o:
        open(f, 'w', encoding='utf-8').write(t)
        texts[f] = t

missing = sorted(used - declared)
if missing:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'aapt1-declared-ids.xml'), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        fh.writelines(f'  <item type="id" name="{i}"/>\n' for i in missing)
        fh.write('</resources>\n')
