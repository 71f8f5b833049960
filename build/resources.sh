#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into the class path, res per AAR) and runs Debian's
# aapt over the app's and the AARs' resources: R sources for the app, chat_lib and every library
# package, and target/classes/resources.ap_ for Robolectric's binary resources. Last, protoc
# generates the server messages from src/main/proto.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=com.veltevio.chat_lib
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    out=$t/classes; case $n in monitor-*|espresso-*) out=$t/test-classes;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
  fi
  case $n in monitor-*|espresso-*) continue;; esac
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J $t/generated-sources/r -F $t/classes/resources.ap_
# Server messages: protoc (3.x, Debian's protobuf-compiler) generates the lite classes.
rm -rf $t/generated-sources/proto; mkdir -p $t/generated-sources/proto
if [ -d src/main/proto ]; then
  protoc -I src/main/proto --java_out=lite:$t/generated-sources/proto $(find src/main/proto -name '*.proto')
fi
