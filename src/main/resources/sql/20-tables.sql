CREATE TABLE IF NOT EXISTS user_table (
	user_id INT NOT NULL,
	module VARCHAR(100) NOT NULL,
	table_id VARCHAR(100) NOT NULL,
	data TEXT NULL,
	PRIMARY KEY (user_id, module, table_id)
);
CREATE TABLE IF NOT EXISTS mail_config (
	param VARCHAR(100) NOT NULL PRIMARY KEY,
	value VARCHAR(255) NOT NULL DEFAULT ''
);
INSERT IGNORE INTO mail_config (param, value) VALUES ('mail.smtp.host', '127.0.0.1'), ('mail.smtp.port', '25'),
	('mail.smtp.user', ''), ('mail.smtp.pswd', ''), ('mail.from.email', 'billing@localhost'), ('mail.from.name', 'Биллинг'),
	('mail.encoding', 'UTF-8');
