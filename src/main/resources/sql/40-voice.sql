-- Per voice module instance (mid = module.id): tariff zones, zone maps and their items (the zone
-- and levels of a code in a map), destinations, and the geographic codes with their destination.
CREATE TABLE IF NOT EXISTS voice_zone (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	mid INT NOT NULL,
	title VARCHAR(150) NOT NULL
);
CREATE TABLE IF NOT EXISTS voice_zone_map (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	mid INT NOT NULL,
	title VARCHAR(150) NOT NULL
);
CREATE TABLE IF NOT EXISTS voice_zone_map_item (
	mid INT NOT NULL,
	map_id INT NOT NULL,
	code VARCHAR(50) NOT NULL,
	zone_id INT NOT NULL DEFAULT 0,
	level_start INT NOT NULL DEFAULT 0,
	level_end INT NOT NULL DEFAULT 0,
	PRIMARY KEY (mid, map_id, code)
);
CREATE TABLE IF NOT EXISTS voice_dest (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	mid INT NOT NULL,
	title VARCHAR(150) NOT NULL
);
CREATE TABLE IF NOT EXISTS voice_geocode (
	mid INT NOT NULL,
	code VARCHAR(50) NOT NULL,
	dest_id INT NOT NULL,
	start_level INT NOT NULL DEFAULT 0,
	end_level INT NOT NULL DEFAULT 0,
	PRIMARY KEY (mid, code)
);
