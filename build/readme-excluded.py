#!/usr/bin/env python3
# Rewrites the README section between the markers from build/excluded.txt (comments there give
# reasons: a line "# reason: TEXT" applies to the paths after it until the next reason line).
import collections, re
import sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
reason = 'does not compile yet: it waits on gaps that the open issues fill'
groups = collections.OrderedDict()
for line in open(root + '/build/excluded.txt'):
    line = line.rstrip('\n')
    m = re.match(r'#\s*reason:\s*(.*)', line)
    if m:
        reason = m.group(1); continue
    path = re.sub(r'#.*', '', line).strip()
    if not path: continue
    d, _, f = path.rpartition('/')
    groups.setdefault(reason, collections.OrderedDict()).setdefault(d, []).append(f)
out = []
total = sum(len(fs) for g in groups.values() for fs in g.values())
out.append(f'{total} files under `src/main/java` are left out of the build; `build/excluded.txt` is the list the build reads.\n')
for r, dirs in groups.items():
    out.append(f'\n**{r}:**\n')
    for d, fs in dirs.items():
        out.append(f'- `{d}/`: ' + ', '.join(f.rsplit('.', 1)[0] if not f.endswith('.2.kt') else f for f in fs) + '\n')
text = open(root + '/README.md').read()
a, b = '<!-- excluded:start -->\n', '<!-- excluded:end -->'
i, j = text.index(a) + len(a), text.index(b)
open(root + '/README.md', 'w').write(text[:i] + ''.join(out) + text[j:])
