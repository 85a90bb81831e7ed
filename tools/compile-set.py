"""Finds the compile set: compiles, moves every file that fails into pom.xml's exclude list, and repeats until
the build compiles. Usage: python3 tools/compile-set.py [--reset]   (--reset starts from every file)."""
import pathlib, re, subprocess, sys

POM = pathlib.Path("pom.xml")
START = "<!-- COMPILE SET: the first commit's files that do not compile yet. This list only shrinks. -->"


def read_excludes():
    p = POM.read_text()
    block = p.split(START)[1].split("</excludes>")[0]
    return set(re.findall(r"<exclude>([^<]+)</exclude>", block))


def write_excludes(ex):
    p = POM.read_text()
    head, rest = p.split(START)
    pre, post = rest.split("<excludes>", 1)
    _, tail = post.split("</excludes>", 1)
    lines = "".join(f"                  <exclude>{e}</exclude>\n" for e in sorted(ex))
    POM.write_text(head + START + pre + "<excludes>\n" + lines + "                </excludes>" + tail)


FIRST = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", subprocess.run(
    ["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[0], "src/main/java"],
    capture_output=True, text=True).stdout.split())
excludes = set() if "--reset" in sys.argv else read_excludes()
while True:
    write_excludes(excludes)
    r = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True)
    if r.returncode == 0:
        print("compiles;", len(excludes), "files excluded")
        break
    bad = set()
    for m in re.finditer(r"\[ERROR\] (?:file://)?/\S*?/target/compile-src/(\S+?\.(?:kt|java))", r.stdout):
        bad.add(m.group(1))
    bad = {b for b in bad if "src/main/java/" + b in FIRST} - excludes
    if not bad:
        print(r.stdout[-5000:])
        sys.exit("build fails outside the source files")
    print("excluding", len(bad), "more", flush=True)
    excludes |= bad
