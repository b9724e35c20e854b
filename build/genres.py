#!/usr/bin/env python3
"""Adds to src/main/res every resource that the code names (R.<type>.<name>) and that res lacks.
Values go into values/{ids,strings,colors,dimens,styles,attrs,arrays,integers}.xml (appended),
files (layout, drawable, anim, raw) are written only when missing. Usage: genres.py REPO"""
import os, re, sys, zlib, struct, hashlib, glob
repo = sys.argv[1]
res = os.path.join(repo, 'src/main/res')
src_dirs = [os.path.join(repo, 'src/main/java'), os.path.join(repo, 'stubs/java')]
ref = re.compile(r'(?<![A-Za-z0-9_.])(?:[a-z][A-Za-z0-9_]*\.)*R\.(id|layout|string|drawable|color|dimen|style|anim|raw|array|attr|styleable|integer|mipmap|bool|xml|menu|plurals|animator|font)\.([A-Za-z0-9_]+)')
android_ref = re.compile(r'android\.R\.')
want = {}
for d in src_dirs:
    for root, _, files in os.walk(d):
        for f in files:
            if not f.endswith(('.java', '.kt')): continue
            text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            for m in ref.finditer(text):
                start = m.start()
                if text[max(0, start - 8):start].endswith('android.'): continue
                want.setdefault(m.group(1), set()).add(m.group(2))

def h(name, salt=''):
    return int(hashlib.md5((salt + name).encode()).hexdigest(), 16)

def existing_values(tag_type):
    names = set()
    for f in glob.glob(os.path.join(res, 'values*/*.xml')):
        t = open(f, encoding='utf-8').read()
        for m in re.finditer(r'<(\w[\w-]*)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', t):
            tag, typ, name = m.groups()
            kind = typ or {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
                           'declare-styleable': 'styleable', 'attr': 'attr', 'string-array': 'array',
                           'integer-array': 'array', 'array': 'array', 'integer': 'integer', 'bool': 'bool',
                           'plurals': 'plurals'}.get(tag)
            if kind == tag_type: names.add(name.replace('.', '_'))
    return names

def append(fname, body):
    if not body: return
    p = os.path.join(res, 'values', fname)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    if os.path.exists(p):
        t = open(p, encoding='utf-8').read().rstrip()
        assert t.endswith('</resources>')
        t = t[:-len('</resources>')] + body + '</resources>\n'
    else:
        t = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n'
    open(p, 'w', encoding='utf-8').write(t)

def files_present(folder_prefix):
    names = set()
    for d in glob.glob(os.path.join(res, folder_prefix + '*')):
        for f in os.listdir(d):
            names.add(f.split('.')[0])
    return names

def color_for(name):
    n = name.lower()
    if 'transparent' in n: return '#00000000'
    if 'white' in n: return '#FFFFFF'
    if 'black' in n: return '#000000'
    v = h(name)
    if 'text' in n or 'font' in n or 'txt' in n:
        return '#%02X%02X%02X' % (0x20 + v % 0x40, 0x20 + (v >> 8) % 0x40, 0x30 + (v >> 16) % 0x40)
    if 'bg' in n or 'background' in n:
        return '#%02X%02X%02X' % (0xD8 + v % 0x28, 0xD8 + (v >> 8) % 0x28, 0xD8 + (v >> 16) % 0x28)
    hue = v % 360
    import colorsys
    r, g, b = colorsys.hls_to_rgb(hue / 360, 0.5, 0.6)
    return '#%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))

def dimen_for(name):
    n = name.lower()
    m = re.search(r'(\d+(?:_\d+)?)(dp|sp|px)?$', n) or re.search(r'(?:dp|sp|px)_?(\d+)', n)
    num = m.group(1).replace('_', '.') if m else '8'
    unit = 'sp' if ('sp' in n or 'text' in n or 'font' in n) else 'dp'
    return num + unit

def png(path, rgb):
    w = hgt = 16
    raw = b''.join(b'\0' + bytes(rgb) * w for _ in range(hgt))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, hgt, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

def words(name):
    return re.sub(r'_+', ' ', name).strip().capitalize()

for kind, names in sorted(want.items()):
    names = sorted(names)
    if kind == 'id':
        have = existing_values('id')
        append('ids.xml', ''.join(f'    <item type="id" name="{n}"/>\n' for n in names if n not in have))
    elif kind == 'string':
        have = existing_values('string')
        append('strings.xml', ''.join(f'    <string name="{n}">{words(n)}</string>\n' for n in names if n not in have))
    elif kind == 'color':
        have = existing_values('color')
        append('colors.xml', ''.join(f'    <color name="{n}">{color_for(n)}</color>\n' for n in names if n not in have))
    elif kind == 'dimen':
        have = existing_values('dimen')
        append('dimens.xml', ''.join(f'    <dimen name="{n}">{dimen_for(n)}</dimen>\n' for n in names if n not in have))
    elif kind == 'integer':
        have = existing_values('integer')
        append('integers.xml', ''.join(f'    <integer name="{n}">{(h(n) % 6) + 3}</integer>\n' for n in names if n not in have))
    elif kind == 'style':
        have = existing_values('style')
        out = ''
        for n in names:
            if n in have: continue
            l = n.lower()
            parent = '@android:style/Animation' if l.startswith('animation') or 'anim' in l else \
                '@android:style/Theme.Dialog' if ('dialog' in l or 'toast' in l or 'menu' in l) else \
                '@android:style/TextAppearance'
            out += f'    <style name="{n}" parent="{parent}"/>\n'
        append('styles.xml', out)
    elif kind == 'array':
        have = existing_values('array')
        append('arrays.xml', ''.join(f'    <array name="{n}"/>\n' for n in names if n not in have))
    elif kind == 'styleable':
        have = existing_values('styleable')
        groups = {}
        bases = [n for n in names if '_' not in n] + [n for n in names if n.startswith('attrs')]
        for n in names:
            base = next((b for b in sorted(bases, key=len, reverse=True) if n == b or n.startswith(b + '_')), n.split('_')[0])
            groups.setdefault(base, set())
            if n != base: groups[base].add(n[len(base) + 1:])
        out = ''
        for base, attrs in sorted(groups.items()):
            if base in have: continue
            out += f'    <declare-styleable name="{base}">\n'
            out += ''.join(f'        <attr name="{a}" format="reference|color|dimension|integer|string|boolean|float"/>\n' for a in sorted(attrs))
            out += '    </declare-styleable>\n'
        append('attrs.xml', out)
    elif kind in ('layout', 'drawable', 'anim', 'raw', 'mipmap', 'xml', 'menu'):
        have = files_present(kind)
        folder = os.path.join(res, kind)
        os.makedirs(folder, exist_ok=True)
        for n in names:
            if n in have: continue
            if kind == 'layout':
                open(os.path.join(folder, n + '.xml'), 'w').write(
                    '<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                    '    android:layout_width="match_parent"\n    android:layout_height="match_parent" />\n')
            elif kind in ('drawable', 'mipmap'):
                v = h(n, 'd')
                import colorsys
                r, g, b = colorsys.hls_to_rgb((v % 360) / 360, 0.55, 0.55)
                png(os.path.join(folder, n + '.png'), (int(r * 255), int(g * 255), int(b * 255)))
            elif kind == 'anim':
                open(os.path.join(folder, n + '.xml'), 'w').write(
                    '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n'
                    '    android:duration="300" android:fromAlpha="0.0" android:toAlpha="1.0" />\n')
            elif kind == 'raw':
                # a silent 0.1 s WAV
                frames = 800
                data = b'\0\0' * frames
                hdr = b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16) + b'data' + struct.pack('<I', len(data))
                open(os.path.join(folder, n + '.wav'), 'wb').write(hdr + data)
            else:
                print('unhandled file kind', kind, n)
    else:
        print('unhandled kind', kind, len(names))
