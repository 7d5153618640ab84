#!/usr/bin/env bash
# Starts the app under Robolectric for a person: builds, starts the device-service stand-in, then
# runs AppDriver, which reads commands on stdin and rewrites target/app/screen.png after each.
set -e
cd "$(dirname "$0")"
mkdir -p /sdcard
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  org.junit.runner.JUnitCore com.github.draralor.function.AppDriver
