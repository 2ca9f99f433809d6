#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res defines to the value
that the first commit's R tables give (R$*.java, com/example/umpush/R.java), plus the names given to
numbers the tables lack (tools/extra_ids.txt: "type name 0x7f......"), so numeric ids in the code
keep their values. Every pinned id is also declared in values/ids.xml (aapt1 needs it).
Run from the checkout's root after adding resources: python3 tools/pin_resources.py"""
import glob, os, re

JAVA, RES = "src/main/java", "src/main/res"
table = {}
for f in glob.glob(JAVA + "/**/R$*.java", recursive=True) + [JAVA + "/com/example/umpush/R.java"]:
    text, typ = open(f, encoding="utf-8").read(), None
    if "$" in os.path.basename(f):
        typ = os.path.basename(f)[2:-5]
    for m in re.finditer(r"class (\w+)\s*\{|static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", text):
        if m.group(1):
            typ = m.group(1) if m.group(1) != "R" else None
        elif typ:
            table[(typ, m.group(2))] = int(m.group(3), 0)
if os.path.exists("tools/extra_ids.txt"):
    for line in open("tools/extra_ids.txt"):
        if line.strip() and not line.startswith("#"):
            t, n, v = line.split()
            table[(t, n)] = int(v, 0)

defined = set()
for path in glob.glob(RES + "/*/*"):
    folder, name = path.split("/")[-2], os.path.basename(path)
    kind = folder.split("-")[0]
    if kind != "values":
        defined.add((kind, name.split(".")[0]))
        if name.endswith(".xml"):
            defined.update(("id", i) for i in re.findall(r"@\+id/(\w+)", open(path, encoding="utf-8").read()))
        continue
    if name in ("public.xml", "ids.xml"):
        continue
    text = open(path, encoding="utf-8").read()
    for tag, typ, n in re.findall(r'<(\w[\w-]*)(?:\s+type="(\w+)")?\s+name="([\w.]+)"', text):
        kind = {"string-array": "array", "integer-array": "array", "item": typ, "declare-styleable": None,
                "attr": "attr"}.get(tag, tag)
        if kind:
            defined.add((kind, n.replace(".", "_")))

ids = sorted(n for (t, n) in defined if t == "id")
with open(RES + "/values/ids.xml", "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines(f'    <item type="id" name="{n}" />\n' for n in ids)
    out.write("</resources>\n")
pins = sorted((table[k], k) for k in defined if k in table)
with open(RES + "/values/public.xml", "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />\n' for v, (t, n) in pins)
    out.write("</resources>\n")
print(f"{len(pins)} pinned, {len(defined) - len(pins)} defined resources not in the tables")
