INC := $(shell readlink -f $$(which javac) | sed s:bin/javac:include:)

all:
	mkdir -p target
	g++ -O2 -shared -fPIC -I$(INC) -I$(INC)/linux src/main/cpp/jsm4sdk.cpp -o target/libjsm4sdk.so -lcrypto
	mvn -B test
