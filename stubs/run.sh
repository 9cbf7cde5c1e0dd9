#!/usr/bin/env bash
# Starts the app the way it runs here: the stand-in backend (server.py) on a free local port, the
# app's api_base_url setting pointed at it, V2DJApplication and MainActivity launched under
# Robolectric (the Android host), and what the root screen shows printed.
#   bash stubs/run.sh [my-home.json]
set -euo pipefail
cd "$(dirname "$0")/.."
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
python3 stubs/server.py --port "$port" ${1:+--home "$(realpath "$1")"} &
server=$!
trap 'kill $server' EXIT
mvn -q test -Dtest=AppHostRun -Dsurefire.failIfNoSpecifiedTests=false -Dv2dj.apiBaseUrl="http://localhost:$port/"
