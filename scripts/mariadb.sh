#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when missing, starts it on 127.0.0.1 and creates the
# database and user named in server.properties (or the defaults below); starts the virtual display
# :99 (Xvfb) for the client's windows.
set -euo pipefail
cd "$(dirname "$0")/.."
prop() { sed -n "s/^$1=//p" server.properties 2>/dev/null | tail -1; }
url=$(prop db.url); user=$(prop db.user); pass=$(prop db.password)
db=${url##*/}; db=${db%%\?*}
db=${db:-bgbilling}; user=${user:-bgbilling}; pass=${pass:-bgbilling}

if ! command -v mariadbd >/dev/null 2>&1 && ! [ -x /usr/sbin/mariadbd ]; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update -qq && apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping --silent 2>/dev/null; then
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null || true
	[ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
	(setsid mariadbd --user=mysql --bind-address=127.0.0.1 >/tmp/mariadb.log 2>&1 &)
	for i in $(seq 1 60); do mariadb-admin ping --silent 2>/dev/null && break; sleep 1; done
fi
mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\` CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS \`${db}_test\` CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$pass';
CREATE USER IF NOT EXISTS '$user'@'127.0.0.1' IDENTIFIED BY '$pass';
GRANT ALL ON \`$db\`.* TO '$user'@'localhost';
GRANT ALL ON \`$db\`.* TO '$user'@'127.0.0.1';
GRANT ALL ON \`${db}_test\`.* TO '$user'@'localhost';
GRANT ALL ON \`${db}_test\`.* TO '$user'@'127.0.0.1';
SQL
echo "MariaDB is up: database $db, user $user"

# The client's windows, in tests too, go to the virtual display :99 (Debian's xvfb).
if ! command -v Xvfb >/dev/null 2>&1; then
	export DEBIAN_FRONTEND=noninteractive
	apt-get update -qq && apt-get install -y -qq xvfb >/dev/null
fi
if ! pgrep -f 'Xvfb :99' >/dev/null; then
	rm -f /tmp/.X99-lock
	(setsid Xvfb :99 -screen 0 1280x800x24 >/tmp/xvfb.log 2>&1 &)
	for i in $(seq 1 20); do [ -e /tmp/.X11-unix/X99 ] && break; sleep 0.5; done
fi
