#!/usr/bin/env python3
"""Rewrites the pom's exclude list: every .java file under src/main/java that does not compile yet.

Run after `mvn -Pall generate-sources` (AAR classes unpacked, R.java made):
  mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile
  python3 src/build/excludes.py
It compiles all files with javac, drops the ones with errors, and repeats until the rest compiles.
"""
import glob, os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", ".."))
cp = "target/classes:" + open("target/cp.txt").read().strip()
sources = sorted(glob.glob("src/main/java/**/*.java", recursive=True))
generated = sorted(glob.glob("target/generated-sources/r/**/*.java", recursive=True) + glob.glob("stubs/**/*.java", recursive=True))
out = "target/excludes-check"
excluded = set()
while True:
    files = [f for f in sources if f not in excluded] + generated
    with open("target/excludes-files.txt", "w") as fh:
        fh.write("\n".join(files))
    run = subprocess.run(["javac", "-d", out, "-cp", cp, "-sourcepath", "", "-implicit:none",
                          "-Xmaxerrs", "100000", "-nowarn", "-encoding", "UTF-8", "@target/excludes-files.txt"],
                         capture_output=True, text=True)
    failed = set(re.findall(r"^(src/main/java/\S+\.java):\d+: error", run.stderr, re.M))
    print(f"{len(files)} files, errors in {len(failed)}", file=sys.stderr)
    if not failed:
        if run.returncode:
            sys.exit(run.stderr)
        break
    excluded |= failed
pom = open("pom.xml").read()
lines = "".join(f"            <exclude>{f[len('src/main/java/'):]}</exclude>\n" for f in sorted(excluded))
pom = re.sub(r"(          <excludes>\n).*?(          </excludes>)", lambda m: m.group(1) + lines + m.group(2), pom, count=1, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(excluded)} files excluded", file=sys.stderr)
