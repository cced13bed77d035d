#!/bin/bash
# Usage: bash stubs/server/run.sh <command...>
# Makes a fresh self-signed certificate for the example hosts, trusts it in target/stub-server/truststore.jks
# (password changeit), starts server.py on ports 80/443 (needs root), runs the command, stops the server
# and exits with the command's status.
set -e
cd "$(dirname "$0")/../.."
dir=target/stub-server
mkdir -p "$dir"
hosts=$(grep -v '^#' stubs/server/hosts | tr -s ' \t' '\n' | grep '\.example$' | sort -u)
san=$(printf 'DNS:%s,' localhost $hosts)
rm -f "$dir/truststore.jks"
out=$(openssl req -x509 -newkey rsa:2048 -nodes -days 30 -subj "/CN=api.sportsapp.example" \
    -addext "subjectAltName=${san%,},IP:127.0.0.1" -keyout "$dir/key.pem" -out "$dir/cert.pem" 2>&1) \
    || { echo "$out" >&2; exit 1; }
out=$(keytool -importcert -noprompt -alias stub-server -file "$dir/cert.pem" \
    -keystore "$dir/truststore.jks" -storepass changeit 2>&1) || { echo "$out" >&2; exit 1; }
python3 stubs/server/server.py --cert "$dir/cert.pem" --key "$dir/key.pem" >"$dir/server.log" 2>&1 &
pid=$!
trap 'kill $pid 2>/dev/null; wait $pid 2>/dev/null' EXIT
for i in $(seq 50); do
    curl -s -o /dev/null http://127.0.0.1/index/index3.jsp && break
    kill -0 $pid 2>/dev/null || { cat "$dir/server.log"; exit 1; }
    sleep 0.2
done
curl -s -o /dev/null http://127.0.0.1/index/index3.jsp || { echo "stub server did not answer" >&2; exit 1; }
set +e
"$@"
