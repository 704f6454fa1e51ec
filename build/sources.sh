#!/bin/bash
# Stages the sources that the build compiles into target/src: src/main/java and stubs/,
# less the first-commit files listed in build/not-compiled.txt.
set -e
cd "$(dirname "$0")/.."
rm -rf target/src; mkdir -p target/src
grep -v '^\s*\(#\|$\)' build/not-compiled.txt | sort -u > target/not-compiled.sorted
( cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|' ) | sort > target/all.sorted
comm -23 target/all.sorted target/not-compiled.sorted | sed 's|^src/main/java/||' > target/included.txt
( cd src/main/java && xargs -r -d '\n' cp --parents -t ../../../target/src < ../../../target/included.txt )
[ -d stubs ] && ( cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) | xargs -r -d '\n' cp --parents -t ../target/src )
echo "not compiled yet: $(comm -12 target/all.sorted target/not-compiled.sorted | wc -l) of the first-commit source files (build/not-compiled.txt); compiled: $(wc -l < target/included.txt) files of src/main/java"
# Tests are staged into target/test-src, less those that import a class the build leaves out.
rm -rf target/test-src; mkdir -p target/test-src; waiting=()
for t in $(cd src/test/java 2>/dev/null && find . -name '*.java' | sed 's|^\./||'); do
  skip=
  for imp in $(grep -oE '^import +(static +)?[A-Za-z0-9_.$]+' src/test/java/$t | awk '{print $NF}'); do
    p=src/main/java/${imp//.//}
    while [[ $p == src/main/java/*/* && ! -f $p.java && ! -f $p.kt ]]; do p=${p%/*}; done
    grep -qxE "$p\.(java|kt)" target/not-compiled.sorted && skip=1
  done
  if [ -n "$skip" ]; then waiting+=("$t"); else mkdir -p target/test-src/$(dirname $t); cp src/test/java/$t target/test-src/$t; fi
done
[ ${#waiting[@]} = 0 ] || echo "tests waiting for classes that are not compiled yet: ${waiting[*]}"
