-- Entity specifications, their attributes (type 3 is a list) and the items of list attributes,
-- seeded with one list attribute for the list attribute screen.
CREATE TABLE IF NOT EXISTS entity_spec (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(150) NOT NULL,
	entity_title_macros VARCHAR(255) NOT NULL DEFAULT '',
	comment VARCHAR(255) NOT NULL DEFAULT ''
);
CREATE TABLE IF NOT EXISTS entity_spec_attr (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(150) NOT NULL,
	type TINYINT NOT NULL
);
CREATE TABLE IF NOT EXISTS entity_spec_attr_list_item (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	entity_spec_attr_id INT NOT NULL,
	title VARCHAR(150) NOT NULL,
	KEY (entity_spec_attr_id)
);
INSERT IGNORE INTO entity_spec_attr (id, title, type) VALUES (1, 'Тип оборудования', 3);
