CREATE TABLE IF NOT EXISTS number_resource_category (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	parent_id INT NOT NULL DEFAULT 0,
	title VARCHAR(150) NOT NULL,
	comment VARCHAR(255) NOT NULL DEFAULT ''
);
CREATE TABLE IF NOT EXISTS number_resource (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	category_id INT NOT NULL,
	number VARCHAR(30) NOT NULL UNIQUE,
	date1 DATE NULL,
	date2 DATE NULL,
	reserve_date DATE NULL,
	reserve_comment VARCHAR(255) NOT NULL DEFAULT '',
	KEY category_id (category_id)
);
CREATE TABLE IF NOT EXISTS number_resource_use (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	resource_id INT NOT NULL,
	contract_id INT NOT NULL,
	date1 DATE NOT NULL,
	date2 DATE NULL,
	reserve_date DATE NULL,
	KEY resource_id (resource_id)
);
INSERT IGNORE INTO number_resource_category (id, parent_id, title) VALUES (1, 0, 'Номера');
