#!/usr/bin/env bash
# Starts the shop server stand-in, then the app's launcher under Robolectric: prints the screen's
# view tree and writes its picture to target/screen.png. The server stops when the app has run.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${SHOP_PORT:-8080}
mvn -B -q test-compile
setsid mvn -B -q exec:exec@shop-server -Dshop.port="$port" > target/shop-server.log 2>&1 &
server=$!
trap 'kill -- -"$server" 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do
  if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then break; fi
  sleep 0.2
done
mvn -B -q exec:exec@run-app -Dshop.port="$port"
