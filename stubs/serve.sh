#!/usr/bin/env bash
# Stand-in for the file server, which is not this project's. After `mvn package`, it lays out target/server/main/program with
# the built launcher, the stand-in optimizer, starter_info.txt and file_list.txt (every file under target/server/main but the
# launcher and the two lists), then serves target/server on 127.0.0.1 port 8000.
set -euo pipefail
cd "$(dirname "$0")/.."
main=target/server/main
mkdir -p "$main/program" target/stub
cp target/app-launcher.jar "$main/program/launcher.jar"
javac -d target/stub stubs/Optimizer.java
jar cfe "$main/program/optimizer.jar" Optimizer -C target/stub .
md5() { md5sum "$1" | cut -d' ' -f1; }
printf 'launcher {\n    md5 = %s\n}\n' "$(md5 "$main/program/launcher.jar")" > "$main/program/starter_info.txt"
cd "$main"
list=$(find . -type f ! -path ./program/launcher.jar ! -path ./program/starter_info.txt ! -path ./program/file_list.txt | cut -c3- | while read -r f; do
    printf 'file {\n    path = %s\n    md5 = %s\n}\n' "$f" "$(md5 "$f")"
done)
printf '%s\n' "$list" > program/file_list.txt
cd ..
exec python3 -m http.server 8000 --bind 127.0.0.1
