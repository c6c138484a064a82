#!/usr/bin/env bash
# Starts all stand-ins together in the foreground and stops them all on Ctrl-C:
# stubs.RestServerStub (central REST server, 127.0.0.1:8001), stubs.PosDeviceStub (POS-device service: TSE and
# card terminal, 8005; arguments of this script go to it, e.g. --fail) and stubs.DeviceStub (receipt printer 9100,
# pole display 9101, multimedia customer display 9102, order status display 9103; bytes land in target/devices/).
set -euo pipefail
cd "$(dirname "$0")/.."

if [ ! -d target/classes ] || [ ! -d target/lib ]; then
	mvn -B -q package -DskipTests
fi
javac -d target/stubs -cp 'target/classes:target/lib/*' stubs/*.java
CP='target/stubs:target/classes:target/lib/*'

pids=()
trap 'exit 130' INT TERM
trap 'kill "${pids[@]}" 2>/dev/null; wait' EXIT
java -cp "$CP" stubs.RestServerStub & pids+=($!)
java -cp "$CP" stubs.PosDeviceStub "$@" & pids+=($!)
java -cp "$CP" stubs.DeviceStub 9100 9101 9102 9103 & pids+=($!)
wait -n
