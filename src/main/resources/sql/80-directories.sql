-- The kernel directories: named numbers of contract patterns, reserve types, contract comment patterns,
-- behaviour-script names and servicing persons.
CREATE TABLE IF NOT EXISTS contract_pattern_named_number (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(150) NOT NULL,
	comment VARCHAR(255) NOT NULL DEFAULT '',
	idx INT NOT NULL DEFAULT 0,
	count_number INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS reserve_type (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(150) NOT NULL,
	used TINYINT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS contract_comment_pattern (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(150) NOT NULL,
	pattern TEXT NULL
);
CREATE TABLE IF NOT EXISTS script_name (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(150) NOT NULL
);
CREATE TABLE IF NOT EXISTS servicing_person (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(150) NOT NULL
);
