-- Stand-in for the production database's TAB view: TNAME lists the current schema's tables.
CREATE VIEW IF NOT EXISTS TAB AS SELECT TABLE_NAME AS TNAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = SCHEMA();
