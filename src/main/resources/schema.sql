CREATE TABLE IF NOT EXISTS geographical_object_types (
    id INTEGER PRIMARY KEY,
    full_name TEXT NOT NULL,
    short_name TEXT NOT NULL
);

CREATE TABLE IF NOT EXISTS geographical_objects (
    id INTEGER PRIMARY KEY,
    type_id INTEGER NOT NULL REFERENCES geographical_object_types (id),
    name TEXT NOT NULL,
    parent_id INTEGER REFERENCES geographical_objects (id)
);
