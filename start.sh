#!/usr/bin/env bash
# The start: builds if needed, then runs com.belnevik.AppStart, which starts the stand-in backend as its own
# process and the launcher activity under Robolectric, reading commands from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test </dev/null
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=target/tls/hosts \
    -Djavax.net.ssl.trustStore=target/tls/truststore.p12 -Djavax.net.ssl.trustStorePassword=belnevik \
    -Djavax.net.ssl.trustStoreType=PKCS12 -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    com.belnevik.AppStart
