#!/usr/bin/env python3
"""Takes CANDIDATES (files or folders under src/main/java, as in build-excludes.txt) off the staging
list of the worktree REPO, compiles, puts back each file that fails, and repeats until the build is
green. Prints what came in and what stayed out (with its first errors in /tmp/fixpoint-<pid>/).
Usage: build/fixpoint.py REPO [--from-file LIST] [CANDIDATE ...]
A candidate folder stands for every listed file below it."""
import os, re, subprocess, sys, collections
repo = os.path.abspath(sys.argv[1])
args = sys.argv[2:]
cands = []
while args:
    a = args.pop(0)
    if a == '--from-file':
        cands += [l.strip() for l in open(args.pop(0)) if l.strip() and not l.startswith('#')]
    else:
        cands.append(a.rstrip('/'))
ex_path = os.path.join(repo, 'build-excludes.txt')
lines = [l.rstrip('\n') for l in open(ex_path)]
def under(line, c):
    return line.rstrip('/') == c or line.startswith(c + '/')
taking = [l for l in lines if any(under(l, c) for c in cands)]
src = os.path.join(repo, 'src/main/java')
# expand folder lines into their files so that one failing file doesn't keep a folder out
files = []
for l in taking:
    p = os.path.join(src, l)
    if os.path.isdir(p):
        for root, _, fs in os.walk(p):
            files += [os.path.relpath(os.path.join(root, f), src) for f in fs]
    else:
        files.append(l)
keep = [l for l in lines if l not in taking]
failed = set()
logdir = '/tmp/fixpoint-%d' % os.getpid()
os.makedirs(logdir, exist_ok=True)
err_re = re.compile(r'(?:file://)?' + re.escape(repo) + r'/target/staged-java/([^:\[]+\.(?:java|kt))')
other_re = re.compile(r'\[ERROR\] (?:file://)?(/[^:\[]+\.(?:java|kt))')
it = 0
while True:
    it += 1
    with open(ex_path, 'w') as f:
        f.write('\n'.join(sorted(keep + sorted(failed))) + '\n')
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], cwd=repo, capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(logdir, 'iter%d.log' % it), 'w').write(out)
    if r.returncode == 0:
        break
    bad = collections.OrderedDict()
    for line in out.splitlines():
        m = err_re.search(line)
        if m and 'ERROR' in line:
            bad.setdefault(m.group(1), []).append(line)
    new = {b for b in bad if b in files and b not in failed}
    if not new:
        others = [l for l in out.splitlines() if '[ERROR]' in l][:30]
        print('build fails outside the candidates; see', os.path.join(logdir, 'iter%d.log' % it))
        print('\n'.join(others))
        # restore the list as it was
        with open(ex_path, 'w') as f:
            f.write('\n'.join(lines) + '\n')
        sys.exit(1)
    for b in new:
        failed.add(b)
        with open(os.path.join(logdir, 'errors.txt'), 'a') as f:
            f.write('== %s\n%s\n' % (b, '\n'.join(bad[b][:8])))
    print('iteration %d: %d files fail (%d out so far)' % (it, len(new), len(failed)), flush=True)
came = [f for f in files if f not in failed]
print('came in: %d files; stayed out: %d; errors of those: %s/errors.txt' % (len(came), len(failed), logdir))
