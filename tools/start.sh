#!/bin/bash
# The start command: starts the backend stand-in and the app (under Robolectric, from its
# launcher intent), then reads actions from standard input, one per line:
#   tap <text or id>    type <id or hint> <text>    back    show    allow    deny    camera
# Each action prints the foreground screen and saves a picture of it under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile < /dev/null
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  org.junit.runner.JUnitCore com.obdera.zxbclassmobile.AppConsole
