-- The kernel tables behind the other table plug-ins: contract face and mode logs, contract groups
-- (a contract's groups are the bits of contract.gr, a group id being the bit number 0-63), contract
-- notes and scripts, periodic tasks, permission kits with their actions and roles, action expressions.
CREATE TABLE IF NOT EXISTS contract_face_log (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	cid INT NOT NULL,
	date DATETIME NOT NULL,
	user_id INT NOT NULL DEFAULT 0,
	face TINYINT NOT NULL,
	KEY (cid)
);
CREATE TABLE IF NOT EXISTS contract_mode_log (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	cid INT NOT NULL,
	date DATETIME NOT NULL,
	user_id INT NOT NULL DEFAULT 0,
	mode TINYINT NOT NULL,
	KEY (cid)
);
ALTER TABLE contract ADD COLUMN IF NOT EXISTS gr BIGINT NOT NULL DEFAULT 0;
CREATE TABLE IF NOT EXISTS contract_group (
	id INT NOT NULL PRIMARY KEY,
	title VARCHAR(150) NOT NULL,
	comment VARCHAR(255) NOT NULL DEFAULT '',
	enabled TINYINT NOT NULL DEFAULT 1,
	editable TINYINT NOT NULL DEFAULT 1
);
CREATE TABLE IF NOT EXISTS contract_note (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	cid INT NOT NULL,
	user_id INT NOT NULL DEFAULT 0,
	dt DATETIME NOT NULL,
	title VARCHAR(255) NOT NULL,
	visible TINYINT NOT NULL DEFAULT 0,
	KEY (cid)
);
CREATE TABLE IF NOT EXISTS contract_script (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	cid INT NOT NULL,
	script VARCHAR(255) NOT NULL,
	date1 DATE NULL,
	date2 DATE NULL,
	comment VARCHAR(255) NOT NULL DEFAULT '',
	KEY (cid)
);
CREATE TABLE IF NOT EXISTS periodic_task (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	description VARCHAR(255) NOT NULL,
	amount INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS permission_kit (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(150) NOT NULL,
	description TEXT NULL
);
CREATE TABLE IF NOT EXISTS permission_kit_action (
	kit_id INT NOT NULL,
	action VARCHAR(255) NOT NULL,
	action_group TINYINT NOT NULL DEFAULT 0,
	PRIMARY KEY (kit_id, action)
);
CREATE TABLE IF NOT EXISTS role_permission_kit (
	role_id INT NOT NULL,
	kit_id INT NOT NULL,
	PRIMARY KEY (role_id, kit_id)
);
CREATE TABLE IF NOT EXISTS action_expression (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	component_id VARCHAR(50) NOT NULL,
	service_id INT NOT NULL,
	title VARCHAR(150) NOT NULL,
	expression TEXT NULL,
	KEY (component_id, service_id)
);
