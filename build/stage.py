#!/usr/bin/env python3
"""The staged build: mirrors src/main/java into target/staged-java, less each file or folder that
build-excludes.txt names (one path a line, relative to src/main/java). Exits 3 when it removed a
file, so that the caller drops the classes compiled from it."""
import os, shutil, sys
base, staged = sys.argv[1], sys.argv[2]
src = os.path.join(base, 'src/main/java')
out = set()
for line in open(os.path.join(base, 'build-excludes.txt'), encoding='utf-8'):
    line = line.strip()
    if line and not line.startswith('#'):
        out.add(line.rstrip('/'))

def excluded(rel):
    parts = rel.split('/')
    return any('/'.join(parts[:i]) in out for i in range(1, len(parts) + 1))

wanted = set()
for root, dirs, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if excluded(rel):
            continue
        wanted.add(rel)
        s, d = os.path.join(src, rel), os.path.join(staged, rel)
        if not os.path.exists(d) or os.path.getmtime(s) > os.path.getmtime(d):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
removed = 0
for root, dirs, files in os.walk(staged, topdown=False):
    for f in files:
        p = os.path.join(root, f)
        if os.path.relpath(p, staged) not in wanted:
            os.remove(p)
            removed += 1
    if not os.listdir(root) and root != staged:
        os.rmdir(root)
sys.exit(3 if removed else 0)
