#!/usr/bin/env python3
# closure.py SRC_ROOT EXCLUDED_IN EXCLUDED_OUT: adds to the left-out list every file that imports,
# or (in the same package) names, a class of a left-out file, until nothing changes.
import os, re, sys
root, fin, fout = sys.argv[1:4]
files = {}
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.relpath(os.path.join(d, f), root)
            files[p] = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
ex = set(l.strip() for l in open(fin) if l.strip())
def cls(p):
    pkg, _, name = p.rpartition('/')
    return pkg.replace('/', '.'), name.split('.')[0]
changed = True
while changed:
    changed = False
    keys = [cls(p) for p in ex if p in files]
    imports = set(f'{a}.{b}' for a, b in keys)
    bypkg = {}
    for a, b in keys: bypkg.setdefault(a, set()).add(b)
    for p, text in files.items():
        if p in ex: continue
        pkg, _ = cls(p)
        hit = any(i in imports for i in re.findall(r'^import\s+([\w.]+)', text, re.M))
        if not hit and pkg in bypkg:
            words = set(re.findall(r'\b[A-Z]\w*\b', text))
            hit = bool(words & bypkg[pkg])
        if hit:
            ex.add(p); changed = True
open(fout, 'w').write(''.join(sorted(x + '\n' for x in ex)))
