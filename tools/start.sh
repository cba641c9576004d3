#!/bin/bash
# The start command: starts the backend stand-in and the app (under Robolectric, from its
# launcher intent), then reads actions from standard input, one per line:
#   tap <text or id>    type <id or hint> <text>    back    show    allow    deny    camera    pull up|down
# Each action prints the foreground screen and saves a picture of it under target/screens/.
# "bash tools/start.sh pad" starts it as a tablet (the app's pad branch and layouts).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile < /dev/null
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt < /dev/null
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dconsole.pad="$([ "${1:-}" = pad ] && echo true || echo false)" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.obdera.zxbclassmobile.AppConsole
