"""Mechanical fixes that let Debian's aapt (API 29) link the libraries' resources (see HANDBOOK)."""
import pathlib, re, sys

root = pathlib.Path(sys.argv[1])
for f in root.glob("*/values*/*.xml"):
    t = f.read_text(encoding="utf-8")
    n = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
    n = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', n)
    n = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', n)
    n = n.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    if n != t:
        f.write_text(n, encoding="utf-8")
for f in root.glob("*/layout*/*.xml"):
    t = f.read_text(encoding="utf-8")
    n = t.replace('"@id/', '"@+id/')
    if n != t:
        f.write_text(n, encoding="utf-8")
