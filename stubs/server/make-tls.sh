#!/usr/bin/env bash
# One-off: (re)creates the committed TLS files of the stub server in stubs/server/ with the JDK's keytool.
#   server.p12     self-signed RSA key + cert (SAN = every host name in stubs/server/hosts), for the
#                  test HttpsServer on 127.0.0.1:443
#   truststore.p12 that certificate alone, as a trusted entry; surefire's argLine names it as
#                  -Djavax.net.ssl.trustStore, so the app's `new AsyncHttpClient()` trusts it
# Both use store password "changeit". Valid 100 years.
set -euo pipefail
dir=${1:-$(cd "$(dirname "$0")" && pwd)}
mkdir -p "$dir"
rm -f "$dir/server.p12" "$dir/truststore.p12" "$dir/server.crt"
san=dns:api.shop.example,dns:api.store.example,dns:api.vendor.example,dns:api.shop-backend.example,dns:m.shop.example,dns:localhost,ip:127.0.0.1
keytool -genkeypair -alias shop-test -keyalg RSA -keysize 2048 -validity 36500 \
  -dname "CN=api.shop.example, O=Shop Test" -ext "SAN=$san" \
  -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias shop-test -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias shop-test -file "$dir/server.crt" \
  -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit
rm -f "$dir/server.crt"
