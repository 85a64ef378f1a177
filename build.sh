#!/bin/sh
# Makes R, adds the AARs' classes, serves the banners and runs the tests.
set -e
cd "$(dirname "$0")"
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
mkdir -p target/r
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/r -F target/resources.ap_ --extra-packages com.calranor.pelvovan.core
javac -d target/classes $(find target/r -name R.java)
for a in target/aar/*.aar; do unzip -qo "$a" classes.jar -d target/x && unzip -qo target/x/classes.jar -d target/classes; done
python3 -m http.server 8321 -d stubs >/dev/null 2>&1 &
trap "kill $!" EXIT
mvn test
