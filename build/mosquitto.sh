#!/usr/bin/env bash
# Starts Debian's mosquitto (MQTT 5) on loopback for the app, the cloud stand-in and the tests, with the
# user and password that the cloud stand-in hands out (settings lhzj.mqtt.port/user/password, defaults
# below; LHZJ_MQTT_DIR: its folder). Usage: build/mosquitto.sh start|stop
set -euo pipefail
dir=${LHZJ_MQTT_DIR:-$(cd "$(dirname "$0")/.." && pwd)/target/mosquitto}
port=${LHZJ_MQTT_PORT:-18830} user=${LHZJ_MQTT_USER:-lhzj} password=${LHZJ_MQTT_PASSWORD:-lhzj-broker}
case "${1:-start}" in
start)
  mkdir -p "$dir"
  bash "$0" stop
  : > "$dir/passwd"
  mosquitto_passwd -b "$dir/passwd" "$user" "$password"
  chmod 644 "$dir/passwd"
  printf 'listener %s 127.0.0.1\nallow_anonymous false\npassword_file %s\nuser root\nlog_dest file %s\n' "$port" "$dir/passwd" "$dir/log" > "$dir/mosquitto.conf"
  mosquitto -c "$dir/mosquitto.conf" -d
  for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null && break; sleep 0.1; done
  pgrep -f "mosquitto -c $dir/mosquitto.conf" > "$dir/pid" ;;
stop)
  # waits until the broker has ended, so that a start right after finds its port free
  for pid in $(cat "$dir/pid" 2>/dev/null); do
    kill "$pid" 2>/dev/null || continue
    while kill -0 "$pid" 2>/dev/null; do sleep 0.1; done
  done
  rm -f "$dir/pid" ;;
esac
