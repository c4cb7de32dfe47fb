-- Voice accounts of contracts in a voice module instance (mid = module.id), and the account types
-- that give the columns an account needs. Types with mid 0 serve every voice instance; the seed
-- holds one such type for each column layout (phone, line count, login and password).
CREATE TABLE IF NOT EXISTS voice_account_type (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	mid INT NOT NULL,
	title VARCHAR(150) NOT NULL,
	need_phone TINYINT NOT NULL DEFAULT 0,
	need_lines TINYINT NOT NULL DEFAULT 0,
	need_login TINYINT NOT NULL DEFAULT 0
);
INSERT IGNORE INTO voice_account_type (id, mid, title, need_phone, need_lines, need_login) VALUES
	(1, 0, 'Номер', 1, 0, 0), (2, 0, 'Многоканальный номер', 1, 1, 0), (3, 0, 'SIP-логин', 0, 0, 1),
	(4, 0, 'SIP-номер', 1, 0, 1), (5, 0, 'SIP-транк', 1, 1, 1), (6, 0, 'Линии', 0, 1, 0),
	(7, 0, 'Линии с логином', 0, 1, 1), (8, 0, 'Без номера', 0, 0, 0);
CREATE TABLE IF NOT EXISTS voice_account (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	mid INT NOT NULL,
	cid INT NOT NULL,
	type_id INT NOT NULL,
	date1 DATE NULL,
	date2 DATE NULL,
	phone VARCHAR(50) NULL,
	line_count INT NOT NULL DEFAULT 0,
	login VARCHAR(100) NULL,
	pswd VARCHAR(100) NULL,
	comment VARCHAR(255) NOT NULL DEFAULT ''
);
