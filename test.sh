mvn -q package || exit 1
out=$(printf 'Bob inffirework Bob 5\nBob click\nBob inffirework B\nBob inffirework Eve\n' | mvn -q exec:java 2>&1)
pass=0 fail=0
for want in включён 'Bob holds 5 .*infinite' 'Bob holds 1 ' 'tab \[Bob\]' 'tab \[\], returns false'
do
    echo "$out" | grep -q "$want" && pass=$((pass+1)) || { fail=$((fail+1)); echo "FAIL: $want"; }
done
echo "$pass passed, $fail failed"
[ $fail = 0 ]
