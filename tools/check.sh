#!/usr/bin/env bash
# Developer helper: compiles the compile set in a build folder of one's own (target-NAME) and prints the errors,
# optionally only those whose path contains FILTER. At most three such builds run at once on the machine.
# Usage: tools/check.sh NAME [FILTER]
set -uo pipefail
cd "$(dirname "$0")/.."
NAME=${1:?name}; FILTER=${2:-}
for slot in 1 2 3; do
  exec 9>"/tmp/syncup-build-slot-$slot.lock"
  if flock -n 9; then break; fi
  [ $slot = 3 ] && { flock 9; }
done
LOG=$(mktemp)
mvn -B -o -Dbuild.dir="$PWD/target-$NAME" compile > "$LOG" 2>&1
RC=$?
grep -E "^\[ERROR\] (file://)?/" "$LOG" | sed -E 's#(file://)?/\S*/target-[^/]*/compile-src/#src/main/java/#' | grep -F -- "$FILTER" | sort -u
[ $RC = 0 ] && echo "BUILD OK" || { grep -qE "^\[ERROR\] (file://)?/" "$LOG" || tail -30 "$LOG"; echo "BUILD FAILED"; }
rm -f "$LOG"
