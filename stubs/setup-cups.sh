#!/usr/bin/env bash
# Sets up CUPS for the till's printing on Linux (`/usr/bin/lp -d <queue> <file>`): raw queues that hand the bytes
# unchanged to the device stand-in (stubs/DeviceStub.java): BlitzBon (receipt printer) -> 127.0.0.1:9100,
# BlitzDisplay (pole display, setting CUSTOMER_DISPLAY_HANDLE) -> 127.0.0.1:9101. Safe to run again.
set -euo pipefail

if ! command -v lpadmin >/dev/null || ! command -v cupsd >/dev/null; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update -qq
	apt-get install -y -qq cups >/dev/null
fi

if ! lpstat -r 2>/dev/null | grep -q 'is running'; then
	cupsd
	for i in $(seq 50); do
		lpstat -r 2>/dev/null | grep -q 'is running' && break
		sleep 0.2
	done
fi

for queue in BlitzBon:9100 BlitzDisplay:9101; do
	name=${queue%%:*}
	port=${queue##*:}
	lpadmin -p "$name" -E -v "socket://127.0.0.1:$port" -m raw 2>/dev/null \
		|| lpadmin -p "$name" -E -v "socket://127.0.0.1:$port"
done
lpstat -v BlitzBon,BlitzDisplay
