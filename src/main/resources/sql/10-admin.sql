-- The admin area: closed dates by type, the error log, and the error messages of periodic processes.
CREATE TABLE IF NOT EXISTS closed_date (
	id INT NOT NULL PRIMARY KEY,
	title VARCHAR(150) NOT NULL,
	date DATE NULL
);
INSERT IGNORE INTO closed_date (id, title) VALUES (1, 'Платежи'), (2, 'Расходы'), (3, 'Наработка');
CREATE TABLE IF NOT EXISTS error_log (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	mid INT NOT NULL,
	source_id INT NOT NULL DEFAULT 0,
	date DATE NOT NULL,
	hour TINYINT NOT NULL DEFAULT 0,
	title VARCHAR(255) NOT NULL,
	message TEXT NULL,
	KEY (mid, date)
);
CREATE TABLE IF NOT EXISTS periodic_process_error (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	regdate DATETIME NOT NULL,
	month DATE NULL,
	subject VARCHAR(255) NOT NULL,
	text TEXT NULL
);
