#!/usr/bin/env python3
"""The support library and AndroidX define many of the same attrs, in formats that aapt (v1)
refuses to merge. Keeps the first definition of each attr (in the order the folders are given):
a later one inside a declare-styleable becomes a plain reference, <attr name="x"/>, and a later
top-level one is dropped. Rewrites the files in place."""
import re, sys, glob, os
attr_re = re.compile(r'<attr\s((?:[^>]*?\s)?)name="([^"]+)"([^>]*?)(/>|>(.*?)</attr>)', re.S)
block_re = re.compile(r'<declare-styleable[^>]*>.*?</declare-styleable>', re.S)
seen = set()

def fix(m, in_styleable):
    name, rest, body = m.group(2), m.group(1) + m.group(3), m.group(5)
    defines = 'format=' in rest or (body and body.strip()) or not in_styleable
    if not defines or name.startswith('android:'):
        return m.group(0)
    if name in seen:
        return '<attr name="%s"/>' % name if in_styleable else ''
    seen.add(name)
    return m.group(0)

for res in sys.argv[1:]:
    for path in sorted(glob.glob(os.path.join(res, 'values*', '*.xml'))):
        text = open(path, encoding='utf-8').read()
        out, pos = [], 0
        for b in block_re.finditer(text):
            out.append(attr_re.sub(lambda m: fix(m, False), text[pos:b.start()]))
            names = set()
            def once(m):
                # one styleable may not list the same attr twice
                if m.group(2) in names:
                    return ''
                names.add(m.group(2))
                return fix(m, True)
            out.append(attr_re.sub(once, b.group(0)))
            pos = b.end()
        out.append(attr_re.sub(lambda m: fix(m, False), text[pos:]))
        new = ''.join(out)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
