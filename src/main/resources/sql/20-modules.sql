-- Services of module instances, and the installed base modules this program serves (voice).
CREATE TABLE IF NOT EXISTS service (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	mid INT NOT NULL,
	title VARCHAR(150) NOT NULL,
	unit INT NOT NULL DEFAULT 0,
	date1 DATE NULL,
	date2 DATE NULL,
	used TINYINT NOT NULL DEFAULT 1,
	config TEXT NULL
);
INSERT IGNORE INTO installed_module (name, title, type, package_server) VALUES ('voice', 'Телефония', 'MODULE', 'ru.seltevo.bgbilling.modules.voice.server');
