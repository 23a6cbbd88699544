# Links src/main/res into target/app.apk under R.java's own ids,
# and takes androidx.test's classes out of its AAR: res.sh ANDROID_JAR MONITOR_AAR
set -e
mkdir -p target
awk '/class [a-z]+ /{t=$5} / int /{n=$4; if (t == "style") gsub("_", ".", n); print "com.lanvotix.app:" t "/" n " = " substr($6, 1, 10)}' \
  src/main/java/com/lanvotix/app/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I "$1" --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
cd target && jar xf "$2" classes.jar
