#!/bin/sh
# Lists dependencies that some POM names without <type>aar</type> although they are AARs (their own POM says
# <packaging>aar</packaging>): Maven then asks for a .jar that does not exist. Exclude each from the dependency
# that brings it and declare it with <type>aar</type> (see pom.xml). Collection only: works where resolution fails.
REPO=${MAVEN_REPO:-$HOME/.m2/repository}
mvn -q -B -Dmaven.repo.local="$REPO" org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree -DoutputFile=target/tree.txt "$@" || exit 1
grep -o '[A-Za-z0-9_.-]*:[A-Za-z0-9_.-]*:jar:[^: ]*' target/tree.txt | sort -u | while IFS=: read g a t v; do
  pom="$REPO/$(echo "$g" | tr . /)/$a/$v/$a-$v.pom"
  if grep -q '<packaging>aar</packaging>' "$pom" 2>/dev/null; then
    echo "untyped AAR: $g:$a:$v (target/tree.txt shows which dependency brings it)"
  fi
done
